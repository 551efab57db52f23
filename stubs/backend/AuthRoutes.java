/*
 * Part of the backend stand-in (see Backend): sign-in. Users are rows of table "users" in the
 * app's User shape (mobileNumber, password, role, firstName, vehicleList, ...).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

final class AuthRoutes {
    AuthRoutes(Backend backend) {
        Store store = backend.store;
        backend.on("GET", "auth/login", x -> {
            String mobile = x.header("X-Auth-Username");
            String password = x.header("X-Auth-Password");
            JsonObject user = store.first("users", u -> u.get("mobileNumber").getAsString().equals(mobile));
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(password)) {
                return Reply.error(401, "Authentication Failed");
            }
            return new Reply(200, "{}").header("jwttoken", "Bearer " + store.openSession(user))
                    .header("refreshToken", store.openRefresh(user));
        });
        backend.on("GET", "vehicleservice/myInfo", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            // Every user has a display name, as the app reads it: the one chosen at sign-up, else
            // the first name (the owner's add of a driver or manager keeps none).
            if (!shown.has("displayName")) shown.addProperty("displayName", Store.text(user, "firstName"));
            if (!shown.has("email")) shown.addProperty("email", ""); // and an e-mail, empty where the user gave none
            // A driver's or manager's vehicles are those the owner mapped to them.
            if (!shown.has("vehicleList")) shown.add("vehicleList", FleetRoutes.fleet(store, user).deepCopy());
            for (JsonElement vehicle : shown.getAsJsonArray("vehicleList")) {
                vehicle.getAsJsonObject().addProperty("consignmentStatus", FleetRoutes.consignmentStatus(store, vehicle.getAsJsonObject()));
            }
            JsonObject body = new JsonObject();
            body.addProperty("status", "success");
            body.add("user", shown);
            return Reply.json(body);
        });
        // The vehicle's package and its feature codes while its subscription runs ("subscriptions"
        // rows with parentNodeName and elementList [{elementCode}]); none gives no dataModel.
        backend.on("GET", "subscription-services/webapi/CustomerController/activeuserSubscriptionData", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonArray active = new JsonArray();
            for (JsonObject row : store.find("subscriptions", s -> s.has("parentNodeName")
                    && String.valueOf(x.query("vehicleId")).equals(s.get("encriptedVehicleId").getAsString())
                    && LocalDateTime.parse(s.get("expiryDate").getAsString()).isAfter(LocalDateTime.now()))) {
                JsonObject model = new JsonObject();
                model.add("parentNodeName", row.get("parentNodeName"));
                model.add("elementList", row.get("elementList"));
                active.add(model);
            }
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            if (active.size() > 0) body.add("dataModel", active);
            return Reply.json(body);
        });
        backend.on("GET", "auth/verifyToken", x -> status(x.user() != null ? 200 : 401));
        backend.on("GET", "auth/refreshToken", x -> {
            JsonObject user = store.useRefresh(x.header("refreshToken"));
            if (user == null) return status(401);
            return status(200).header("jwttoken", "Bearer " + store.openSession(user))
                    .header("refreshToken", store.openRefresh(user));
        });
    }

    /** The TokenStatusResponse shape: the outcome in statusCode. */
    static Reply status(int code) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", code);
        return Reply.json(body);
    }
}

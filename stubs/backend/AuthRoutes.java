/*
 * Part of the backend stand-in (see Backend): sign-in. Users are rows of table "users" in the
 * app's User shape (mobileNumber, password, role, firstName, vehicleList, ...).
 */
package backend;

import com.google.gson.JsonObject;

final class AuthRoutes {
    AuthRoutes(Backend backend) {
        Store store = backend.store;
        backend.on("GET", "auth/login", x -> {
            String mobile = x.header("X-Auth-Username");
            String password = x.header("X-Auth-Password");
            JsonObject user = store.first("users", u -> u.get("mobileNumber").getAsString().equals(mobile));
            if (user == null || !user.get("password").getAsString().equals(password)) {
                return Reply.error(401, "Authentication Failed");
            }
            return new Reply(200, "{}").header("jwttoken", "Bearer " + store.openSession(user))
                    .header("refreshToken", store.openSession(user));
        });
        backend.on("GET", "vehicleservice/myInfo", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            JsonObject body = new JsonObject();
            body.addProperty("status", "success");
            body.add("user", shown);
            return Reply.json(body);
        });
        backend.on("GET", "auth/verifyToken", x -> status(x.user() != null ? 200 : 401));
        backend.on("GET", "auth/refreshToken", x -> {
            JsonObject user = store.userForToken(x.header("refreshToken"));
            if (user == null) return status(403);
            return status(200).header("jwttoken", "Bearer " + store.openSession(user));
        });
    }

    /** The StatusResponse2 shape: the outcome in statusCode. */
    static Reply status(int code) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", code);
        return Reply.json(body);
    }
}

/*
 * Part of the backend stand-in (see Backend): the user's account. Sign-up of a known customer
 * (a users row with no password yet) by OTP, forgot password by OTP, change of password and PIN,
 * profile edits, PIN checks, language, the settings' switches, logout and deleting the account, Help's e-manual videos,
 * and the terms and privacy pages (rows of "pages": name, html).
 * OTPs are made here and kept in table "otps".
 * Sharing a car: the owner's vehicles with the users each is shared with ("shared_access").
 */
package backend;

import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;

final class AccountRoutes {
    /** The app's password rule: 6 to 20 characters with a digit, an upper and a lower case letter and a sign. */
    private static final Pattern PASSWORD_POLICY = Pattern.compile("^(?=.*[0-9])(?=.*[A-Z])(?=.*[a-z])"
            + "(?=.*[!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~])[a-zA-Z0-9!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~]{6,20}$");
    private static final SecureRandom RANDOM = new SecureRandom();

    AccountRoutes(Backend backend) {
        Store store = backend.store;
        backend.on("GET", "requestaccess/generateOtp", x -> {
            JsonObject user = userByMobile(store, x.query("mobileNumber"));
            if (user == null) return kyc("Failure", "Mobile number not found", "KYCE001");
            if (user.has("password")) return kyc("Failure", "Mobile number already registered", null);
            newOtp(store, user, "signUp");
            return kyc("Success", "OTP sent", null);
        });
        backend.on("GET", "requestaccess/requestPrimaryUserAccess", x -> {
            JsonObject user = userByMobile(store, x.query("mobileNumber"));
            JsonObject body = new JsonObject();
            if (user == null || !takeOtp(store, user, "signUp", x.query("otp"))) {
                body.addProperty("status", "Failure");
                body.addProperty("message", "OTP not matched.");
                return Reply.json(body);
            }
            body.addProperty("status", "Success");
            body.addProperty("jwt", "Bearer " + store.openSession(user));
            JsonObject shown = shown(user);
            // A driver's own record travels as JSON text in "driver", as the app reads it.
            if (user.has("driverId")) shown.addProperty("driver", driverRecord(user).toString());
            body.add("user", shown);
            return Reply.json(body);
        });
        backend.on("POST", "requestaccess/completeRegistration", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject sent = x.json().has("user") ? x.json().getAsJsonObject("user") : new JsonObject();
            if (!sent.has("password") || !PASSWORD_POLICY.matcher(sent.get("password").getAsString()).matches()) {
                return Reply.error(400, "Please align with password policy");
            }
            for (String field : new String[] {"password", "pin", "firstName", "lastName", "displayName", "email", "customerName", "location"}) {
                if (sent.has(field) && !sent.get(field).isJsonNull()) user.add(field, sent.get(field));
            }
            JsonObject driver = x.json().has("driverDetails") ? x.json().getAsJsonObject("driverDetails") : new JsonObject();
            for (String field : new String[] {"emergencyContacts", "secondaryContact", "email"}) {
                if (driver.has(field) && !driver.get(field).isJsonNull()) user.add(field, driver.get(field));
            }
            return new Reply(200, "{}").header("jwttoken", "Bearer " + store.openSession(user))
                    .header("refreshToken", store.openSession(user));
        });
        backend.on("GET", "requestaccess/generateForgotPasswordOtp", x -> {
            JsonObject user = userByMobile(store, x.query("mobileNumber"));
            if (user == null || !user.has("password")) return kyc("Failure", "Mobile number not registered", null);
            newOtp(store, user, "forgotPassword");
            return kyc("Success", "OTP sent", null);
        });
        backend.on("PUT", "requestaccess/forgotPassword", x -> {
            JsonObject sent = x.json();
            JsonObject user = userByMobile(store, text(sent, "mobileNumber"));
            if (!PASSWORD_POLICY.matcher(text(sent, "password")).matches()) return status("Failure", "Please align with password policy");
            if (user == null || !takeOtp(store, user, "forgotPassword", text(sent, "otp"))) return status("Failure", "OTP not matched.");
            user.addProperty("password", text(sent, "password"));
            return status("Success", "Password changed");
        });
        backend.on("POST", "requestaccess/changePassword", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject sent = x.json();
            if (!text(sent, "password").equals(text(user, "password"))) return status("Failure", "Authentication Failed");
            if (!PASSWORD_POLICY.matcher(text(sent, "newPassword")).matches()) return status("Failure", "Please align with password policy");
            user.addProperty("password", text(sent, "newPassword"));
            return status("Success", "Password changed");
        });
        backend.on("POST", "requestaccess/changePin", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject sent = x.json();
            if (!text(sent, "password").equals(text(user, "password"))) return status("Failure", "Authentication Failed");
            if (!text(sent, "pin").matches("[0-9]{4}")) return status("Failure", "PIN must be 4 digits");
            user.addProperty("pin", text(sent, "pin"));
            return status("Success", "PIN changed");
        });
        backend.on("POST", "requestaccess/validatePinByToken", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            boolean valid = user.has("pin") && text(user, "pin").equals(text(x.json(), "pin"));
            JsonObject body = body(valid ? "Success" : "Failure", valid ? "PIN validated" : "Incorrect PIN");
            body.addProperty("statusCode", valid ? 200 : 400);
            return Reply.json(body);
        });
        backend.on("POST", "requestaccess/updateUserProfile", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject sent = x.json();
            if (text(sent, "displayName").isEmpty() || !text(sent, "email").contains("@")) {
                return status("Failure", "Display name and a valid email are required");
            }
            user.addProperty("displayName", text(sent, "displayName"));
            user.addProperty("email", text(sent, "email"));
            if (sent.has("image")) user.add("image", sent.get("image"));
            JsonObject body = body("Success", "Profile updated");
            body.add("data", shown(user));
            return Reply.json(body);
        });
        backend.on("POST", "requestaccess/deletePersonalData", x -> {
            JsonObject user = x.user();
            if (user == null) return status("UNAUTHORIZED", "Unauthorized");
            store.delete("users", user.get("id").getAsLong());
            return status("SUCCESS", "Account deleted");
        });
        backend.on("POST", "requestaccess/logoutApplication", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            store.closeSession(x.header("Authorization"));
            return status("Success", "Logged out");
        });
        // The language the user's notifications come in (the app's language, e.g. "HINDI").
        backend.on("POST", "vehicleservice/updateLanguagePref", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            user.addProperty("language", text(x.json(), "language"));
            return status("Success", "Language updated");
        });
        // The settings' switches (1 video ads, 2 audio ads): rows of "app_preferences" (userId, prefId, prefValue).
        backend.on("POST", "vehicleservice/appPreferences", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject sent = x.json();
            JsonObject row = store.first("app_preferences", p -> p.get("userId").equals(user.get("id")) && p.get("prefId").equals(sent.get("prefId")));
            if (row == null) {
                row = new JsonObject();
                row.add("userId", user.get("id"));
                row.add("prefId", sent.get("prefId"));
                store.insert("app_preferences", row);
            }
            row.add("prefValue", sent.get("prefValue"));
            return status("Success", "Preference saved");
        });
        backend.on("GET", "vehicleservice/appPreferences", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject body = body("Success", "Preferences");
            body.add("data", AlertRoutes.array(store.find("app_preferences", p -> p.get("userId").equals(user.get("id")))));
            return Reply.json(body);
        });
        // Help's e-manual: the videos are rows of "emanual_videos" (videoId, url, title, duration,
        // category {categoryId, categoryName}, ...), in the VideoData shape.
        backend.on("GET", "iTraMS-webservices/webapi/emanual/videos/get", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            return Reply.json(AlertRoutes.ok(AlertRoutes.array(store.all("emanual_videos"))));
        });
        // The terms and privacy pages, as put in the store; 404 while none is.
        for (String name : new String[]{"terms-and-conditions", "privacy-policy"}) {
            backend.on("GET", name, x -> {
                JsonObject page = store.first("pages", p -> name.equals(text(p, "name")));
                return page == null ? Reply.error(404, "No page " + name) : new Reply(200, text(page, "html")).header("Content-Type", "text/html");
            });
        }
        // Share my car: the owner's vehicles (the users row's vehicleList) and who shares each, rows of
        // "shared_access" (owner, vehicleId, vin, mobileNumber, displayName, userType 2 secondary or 3 chauffeur).
        backend.on("GET", "requestaccess/getMyVehicleInfo", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray vehicles = new JsonArray();
            for (JsonElement element : shown(user).getAsJsonArray("vehicleList")) {
                JsonObject vehicle = element.getAsJsonObject().deepCopy();
                if (!vehicle.has("userType")) vehicle.addProperty("userType", "1");
                JsonArray users = new JsonArray();
                for (JsonObject shared : sharedUsers(store, user, text(vehicle, "id"))) {
                    JsonObject row = shared.deepCopy();
                    JsonObject other = userByMobile(store, text(shared, "mobileNumber"));
                    row.addProperty("isregistered", other != null && other.has("password"));
                    users.add(row);
                }
                vehicle.add("users", users);
                vehicles.add(vehicle);
            }
            JsonObject data = new JsonObject();
            data.add("vehicleList", vehicles);
            JsonObject body = body("Success", "Success");
            body.add("data", data);
            return Reply.json(body);
        });
        // A vehicle is shared with at most one secondary user and one chauffeur.
        backend.on("POST", "requestaccess/addSecondaryUser", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject sent = x.json();
            String vehicleId = text(sent, "vehicleid"), mobile = text(sent, "secondaryusermobilenumber");
            JsonObject vehicle = null;
            for (JsonElement element : shown(user).getAsJsonArray("vehicleList")) {
                if (text(element.getAsJsonObject(), "id").equals(vehicleId)) vehicle = element.getAsJsonObject();
            }
            if (vehicle == null) return status("Failure", "Vehicle not found");
            if (!mobile.matches("[0-9]{10}") || text(sent, "displayname").isEmpty()) return status("Failure", "Choose a contact with a mobile number");
            List<JsonObject> shared = sharedUsers(store, user, vehicleId);
            for (JsonObject row : shared) {
                if (text(row, "mobileNumber").equals(mobile)) return status("Success", "User already added");
                if (text(row, "userType").equals(text(sent, "userType"))) return status("Failure", "The vehicle is already shared with a user of this kind");
            }
            JsonObject row = new JsonObject();
            row.add("owner", user.get("id"));
            row.addProperty("vehicleId", vehicleId);
            row.add("vin", vehicle.get("vin"));
            row.addProperty("mobileNumber", mobile);
            row.add("displayName", sent.get("displayname"));
            row.addProperty("userType", text(sent, "userType"));
            store.insert("shared_access", row);
            return status("Success", "User added");
        });
        // Revoking a registered user's access, or removing one who never registered.
        backend.on("GET", "requestaccess/revokeSecondaryAccess", x -> unshare(store, x.user(),
                s -> text(s, "vehicleId").equals(x.query("vehicleid")) && text(s, "mobileNumber").equals(x.query("mobileNumber"))));
        backend.on("GET", "requestaccess/removeUnregistedUser", x -> unshare(store, x.user(),
                s -> text(s, "vin").equals(x.query("vin")) && text(s, "mobileNumber").equals(x.query("secondaryUserMobileNumber"))));
    }

    private static List<JsonObject> sharedUsers(Store store, JsonObject user, String vehicleId) {
        return store.find("shared_access", s -> s.get("owner").equals(user.get("id")) && text(s, "vehicleId").equals(vehicleId));
    }

    private static Reply unshare(Store store, JsonObject user, Predicate<JsonObject> which) {
        if (user == null) return Reply.error(401, "Unauthorized");
        JsonObject shared = store.first("shared_access", s -> s.get("owner").equals(user.get("id")) && which.test(s));
        if (shared == null) return status("Failure", "The vehicle is not shared with this user");
        store.delete("shared_access", shared.get("id").getAsLong());
        return status("Success", "Access removed");
    }

    static JsonObject userByMobile(Store store, String mobile) {
        return mobile == null ? null : store.first("users", u -> mobile.equals(text(u, "mobileNumber")));
    }

    /** A new OTP replaces any earlier one of the same purpose for that user. */
    private static void newOtp(Store store, JsonObject user, String purpose) {
        for (JsonObject old : store.find("otps", o -> sameOtp(o, user, purpose))) store.delete("otps", old.get("id").getAsLong());
        JsonObject otp = new JsonObject();
        otp.addProperty("mobileNumber", text(user, "mobileNumber"));
        otp.addProperty("purpose", purpose);
        otp.addProperty("otp", String.format("%04d", RANDOM.nextInt(10000)));
        store.insert("otps", otp);
    }

    /** True when the OTP is the one sent; it is then used up. */
    private static boolean takeOtp(Store store, JsonObject user, String purpose, String entered) {
        JsonObject otp = store.first("otps", o -> sameOtp(o, user, purpose));
        if (otp == null || !text(otp, "otp").equals(entered)) return false;
        return store.delete("otps", otp.get("id").getAsLong());
    }

    private static boolean sameOtp(JsonObject otp, JsonObject user, String purpose) {
        return text(otp, "mobileNumber").equals(text(user, "mobileNumber")) && text(otp, "purpose").equals(purpose);
    }


    /** The user as the app's User reads it, without the secrets. */
    private static JsonObject shown(JsonObject user) {
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        shown.remove("pin");
        if (!shown.has("vehicleList")) shown.add("vehicleList", new JsonArray());
        return shown;
    }

    /** The app's DriverDataModel shape of a driver's users row. */
    private static JsonObject driverRecord(JsonObject user) {
        JsonObject driver = new JsonObject();
        driver.add("driverId", user.get("driverId"));
        driver.addProperty("contact", text(user, "mobileNumber"));
        for (String field : new String[] {"firstName", "lastName", "secondaryContact", "email", "dob", "dlExpiryDate", "emergencyContacts"}) {
            if (user.has(field)) driver.add(field, user.get(field));
        }
        if (!driver.has("emergencyContacts")) driver.add("emergencyContacts", new JsonArray());
        return driver;
    }

    /** The KycResponse shape. */
    private static Reply kyc(String status, String message, String data) {
        JsonObject body = body(status, message);
        body.addProperty("data", data);
        return Reply.json(body);
    }

    private static Reply status(String status, String message) {
        return Reply.json(body(status, message));
    }

    /** The status/message shape that the account answers share. */
    private static JsonObject body(String status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return body;
    }
}

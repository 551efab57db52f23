/*
 * Part of the backend stand-in (see Backend): alerts and notifications, alert settings, fleet
 * alert trends and reports, geofences and time fences, saved routes for route deviation, calendar
 * events sent to the car. Alerts are
 * rows of table "alerts" (vin, driverId, alertDate in epoch ms,
 * alertName, alertType, ...) as the car's events would store them; notifications are rows of
 * "notifications" (vin, notificationDate "yyyy-MM-dd HH:mm:ss", title, content, ...).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class AlertRoutes {
    /** The app's server timestamps, in the phone's (here the machine's) time zone. */
    static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    AlertRoutes(Backend backend) {
        Store store = backend.store;
        // The alert history of a driver or of the user's cars; with a product code for a body
        // ("P113"), the fleet's alert types instead (rows of "alertTypes": productCode, alertId, alertName, ...).
        backend.on("POST", "iTraMS-webservices/alert/list", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonElement body = JsonParser.parseString(x.body());
            if (body.isJsonPrimitive()) {
                return Reply.json(ok(array(store.find("alertTypes", t -> body.getAsString().equals(text(t, "productCode"))))));
            }
            String driverId = text(x.json(), "driverId");
            Set<String> vins = vins(user);
            JsonArray alerts = new JsonArray();
            for (JsonObject alert : store.find("alerts", a -> driverId != null
                    ? driverId.equals(text(a, "driverId")) : vins.contains(text(a, "vin")))) {
                JsonObject shown = alert.deepCopy();
                shown.add("alertId", alert.get("id"));
                alerts.add(shown);
            }
            return Reply.json(ok(alerts));
        });
        // One alert (by alertId, insurance and PUC alerts too) with its vehicle's names and its driver.
        // A notification names its alert by the alert type's code: that is the user's latest alert of the type.
        Backend.Handler alertDetails = x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            Set<String> vins = vins(user);
            Predicate<JsonObject> mine = a -> vins.contains(text(a, "vin")) || text(user, "id").equals(text(a, "driverId"));
            String alertId = text(x.json(), "alertId");
            JsonObject alert = store.get("alerts", Long.parseLong(alertId));
            if (alert == null || !mine.test(alert)) {
                alert = store.find("alerts", a -> mine.test(a) && alertId.equals(text(a, "alertType"))).stream()
                        .max(Comparator.comparingLong(a -> a.get("alertDate").getAsLong())).orElse(null);
            }
            if (alert == null) return Reply.error(404, "No such alert");
            JsonObject shown = alert.deepCopy();
            shown.add("alertId", alert.get("id"));
            shown.add("vinPlainText", alert.get("vin"));
            for (JsonObject owner : store.find("users", u -> u.has("vehicleList"))) {
                for (JsonElement element : owner.getAsJsonArray("vehicleList")) {
                    JsonObject vehicle = element.getAsJsonObject();
                    if (!vehicle.get("vin").equals(alert.get("vin"))) continue;
                    shown.add("regNumber", vehicle.get("registrationNumber"));
                    shown.add("modelName", vehicle.get("model"));
                    shown.add("model", vehicle.get("model"));
                    shown.add("encryptvin", vehicle.get("encryptVin"));
                }
            }
            JsonObject driver = alert.has("driverId") ? store.get("users", alert.get("driverId").getAsLong()) : null;
            if (driver != null) {
                shown.add("driverName", driver.get("firstName"));
                shown.add("driverNumber", driver.get("mobileNumber"));
            }
            return Reply.json(ok(shown));
        };
        backend.on("POST", "iTraMS-webservices/alert/details", alertDetails);
        backend.on("POST", "iTraMS-webservices/alert/details/insPuc", alertDetails);
        backend.on("POST", "iTraMS-webservices/alertConfig/pucInsStatus/get", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            Set<String> vins = vins(user);
            JsonArray rows = array(store.find("notifications", n -> vins.contains(text(n, "vin"))));
            JsonObject history = new JsonObject();
            history.addProperty("length", rows.size());
            history.add("data", rows);
            return Reply.json(ok(history));
        });
        // Acting on an alert: snoozing a vehicle's alert type (on its setting), ignoring a service
        // reminder until the given odometer (on the vehicle, named by its encrypted vin), and a
        // reminder date for an expiring document (on the user's document of that vehicle and type).
        backend.on("POST", "iTraMS-webservices/alert/snooze", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String vin = text(request, "vin");
            int type = request.get("alertType").getAsInt();
            JsonObject setting = setting(store, vin, type);
            setting.add("snooze", request.get("snooze"));
            return Reply.json(ok(setting));
        });
        backend.on("PUT", "timefencing/igoneServiceReminder", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            for (JsonElement vehicle : fleetVehicles(user)) {
                if (!x.query("vid").equals(text(vehicle.getAsJsonObject(), "encryptVin"))) continue;
                vehicle.getAsJsonObject().addProperty("ignoredServiceOdometer", Integer.parseInt(x.query("servicevalue")));
                return Reply.json(message(200, "Success", "Service reminder ignored"));
            }
            return Reply.json(message(404, "Error", "Vehicle not found"));
        });
        backend.on("POST", "documentwallet/documents/remindMeDate", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String vin = text(request, "vehicleId");
            JsonObject document = store.first("documents", d -> user.get("id").equals(d.get("ownerId"))
                    && vin != null && vin.equals(text(d, "vin")) && request.get("documentType").equals(d.get("documentType")));
            if (document == null) return Reply.json(message(404, "Error", "Document not found"));
            document.addProperty("remindMeDate", Long.parseLong(text(request, "remindMeDate")));
            return Reply.json(message(200, "Success", "Reminder saved"));
        });
        // One call reads a vehicle's alert settings ({vin}) and saves one ({vin, alertType, alertStatus, alertThreshold}).
        backend.on("POST", "iTraMS-webservices/alert/status/get", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String vin = text(request, "vin");
            if (!request.has("alertType")) return Reply.json(ok(array(store.find("alertSettings", a -> vin.equals(text(a, "vin"))))));
            int type = request.get("alertType").getAsInt();
            JsonObject setting = setting(store, vin, type);
            setting.add("alertStatus", request.get("alertStatus"));
            setting.add("alertThreshold", request.get("alertThreshold"));
            setting.addProperty("snooze", 0);
            return Reply.json(ok(setting));
        });
        // Fleet alert trends: the stored alerts of the chosen vehicles between two days, counted by
        // name (headers) and listed per vehicle (machineAlerts).
        backend.on("POST", "iTraMS-webservices/webapi/dashboard/fetchAlertTrends", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            long from = millis(text(request, "fromDate"));
            long to = millis(text(request, "toDate"));
            Set<String> chosen = new HashSet<>(List.of(String.valueOf(text(request, "vehId")).split(",")));
            JsonObject headers = new JsonObject();
            JsonArray machineAlerts = new JsonArray();
            for (JsonElement element : user.has("vehicleList") ? user.getAsJsonArray("vehicleList") : new JsonArray()) {
                JsonObject vehicle = element.getAsJsonObject();
                String vin = text(vehicle, "vin");
                if (!chosen.contains(vin)) continue;
                JsonObject alerts = new JsonObject();
                for (JsonObject alert : store.find("alerts", a -> vin.equals(text(a, "vin")))) {
                    long date = alert.get("alertDate").getAsLong();
                    if (date < from || date > to) continue;
                    String name = text(alert, "alertName");
                    if (!alerts.has(name)) alerts.add(name, new JsonArray());
                    alerts.getAsJsonArray(name).add(alert);
                    headers.addProperty(name, headers.has(name) ? headers.get(name).getAsInt() + 1 : 1);
                }
                JsonObject machine = new JsonObject();
                machine.add("vehicleId", vehicle.get("id"));
                machine.add("registrationNo", vehicle.get("registrationNumber"));
                machine.add("model", vehicle.get("model"));
                machine.addProperty("machine", vin);
                machine.add("alerts", alerts);
                machineAlerts.add(machine);
            }
            JsonObject trends = new JsonObject();
            trends.add("headers", headers);
            trends.add("machineAlerts", machineAlerts);
            return Reply.json(ok(trends));
        });
        // Fleet reports: an export lists the chosen vehicles' alerts of the chosen types between two
        // days as a CSV file (statusCode 204 when there are none); the report list gives their links.
        backend.on("POST", "iTraMS-webservices/webapi/report/export", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            long from = millis(text(request, "fromDate"));
            long to = millis(text(request, "toDate"));
            JsonArray ids = request.getAsJsonArray("vehicleId");
            JsonArray types = request.getAsJsonArray("alertTypes");
            StringBuilder csv = new StringBuilder("Registration number,Alert,Date\n");
            int rows = 0;
            for (JsonElement element : fleetVehicles(user)) {
                JsonObject vehicle = element.getAsJsonObject();
                if (!ids.contains(new JsonPrimitive(text(vehicle, "id")))) continue;
                for (JsonObject alert : store.find("alerts", a -> text(vehicle, "vin").equals(text(a, "vin")))) {
                    long date = alert.get("alertDate").getAsLong();
                    if (date < from || date > to || !alert.has("alertType") || !types.contains(alert.get("alertType"))) continue;
                    csv.append(text(vehicle, "registrationNumber")).append(',').append(text(alert, "alertName")).append(',')
                            .append(LocalDateTime.ofInstant(Instant.ofEpochMilli(date), ZoneId.systemDefault()).format(TIMESTAMP)).append('\n');
                    rows++;
                }
            }
            JsonObject body = new JsonObject();
            if (rows == 0) {
                body.addProperty("statusCode", 204);
                return Reply.json(body);
            }
            JsonObject report = new JsonObject();
            report.add("userId", user.get("id"));
            report.add("reportType", request.get("reportType"));
            report.add("exportType", request.get("exporterType"));
            report.addProperty("status", "Completed");
            report.addProperty("lastUpdatedTime", LocalDateTime.now().format(TIMESTAMP));
            report.addProperty("content", csv.toString());
            store.insert("reports", report);
            report.addProperty("reportUrl", "http://127.0.0.1:" + Backend.PORT + "/reports/" + report.get("id").getAsString());
            body.addProperty("statusCode", 200);
            return Reply.json(body);
        });
        backend.on("GET", "iTraMS-webservices/webapi/report/downloadUrl", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray reports = new JsonArray();
            for (JsonObject report : store.find("reports", r -> user.get("id").equals(r.get("userId")))) {
                JsonObject shown = report.deepCopy();
                shown.remove("content");
                reports.add(shown);
            }
            return Reply.json(ok(reports));
        });
        backend.on("GET", "reports/{id}", x -> {
            JsonObject report = store.get("reports", Long.parseLong(x.var("id")));
            if (report == null) return Reply.error(404, "No such report");
            return new Reply(200, text(report, "content")).header("Content-Type", "text/csv");
        });
        // The vehicles chosen for the fleet's reports and trends, or for its utilization (machineId: their vins,
        // comma-separated), become its favourites. Both paths answer the same.
        for (String path : new String[]{"saveVehicleSelection", "machineDetails"}) {
            backend.on("POST", "iTraMS-webservices/webapi/myFleet/" + path, x -> {
                JsonObject user = x.user();
                if (user == null) return Reply.error(401, "Unauthorized");
                Set<String> chosen = new HashSet<>(List.of(String.valueOf(text(x.json(), "machineId")).split(",")));
                for (JsonElement vehicle : fleetVehicles(user)) {
                    vehicle.getAsJsonObject().addProperty("favourite", chosen.contains(text(vehicle.getAsJsonObject(), "vin")));
                }
                JsonObject body = new JsonObject();
                body.addProperty("statusCode", 200);
                return Reply.json(body);
            });
        }
        // The fleet vehicles a geofence watches (rows of "geofenceVehicles": userId, locationId, vin):
        // listed, found by number or name, added (once each) and removed.
        backend.on("POST", "iTraMS-webservices/webapi/operations/locations/getLocationVehicleDetails", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject fence = store.first("geofences", f -> user.get("id").equals(f.get("userId")) && text(f, "locationId").equals(text(x.json(), "locationId")));
            if (fence == null) return Reply.error(404, "No such geofence");
            JsonArray watched = new JsonArray();
            for (JsonObject row : store.find("geofenceVehicles", r -> text(r, "locationId").equals(text(fence, "locationId")))) {
                for (JsonElement vehicle : fleetVehicles(user)) {
                    if (!text(vehicle.getAsJsonObject(), "vin").equals(text(row, "vin"))) continue;
                    JsonObject shown = new JsonObject();
                    shown.addProperty("locationVehicleRId", text(row, "id"));
                    JsonObject location = new JsonObject();
                    location.add("locationId", fence.get("locationId"));
                    location.add("locationName", fence.get("locationName"));
                    shown.add("location", location);
                    shown.add("vehicle", vehicle);
                    watched.add(shown);
                }
            }
            JsonObject data = new JsonObject();
            data.add("locationVehicle", watched);
            return Reply.json(ok(data));
        });
        backend.on("POST", "vehicleservice/searchVehicleOwnerDetails", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String query = String.valueOf(text(x.json(), "textToFilter")).toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement vehicle : fleetVehicles(user)) {
                if ((text(vehicle.getAsJsonObject(), "registrationNumber") + " " + text(vehicle.getAsJsonObject(), "vehicleName")).toLowerCase().contains(query)) found.add(vehicle);
            }
            JsonObject fleet = new JsonObject();
            fleet.add("vehicleList", found);
            JsonObject body = new JsonObject();
            body.addProperty("status", "Success");
            body.add("data", fleet);
            return Reply.json(body);
        });
        backend.on("POST", "iTraMS-webservices/webapi/operations/locations/assignLocVeh", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            if (!vins(user).contains(text(request, "vehicleId"))) return Reply.json(listMessage(200, "ERROR", "Unknown vehicle"));
            if (store.first("geofenceVehicles", r -> text(r, "locationId").equals(text(request, "locationId")) && text(r, "vin").equals(text(request, "vehicleId"))) != null) {
                return Reply.json(listMessage(200, "ERROR", "S4017"));
            }
            JsonObject row = new JsonObject();
            row.add("userId", user.get("id"));
            row.add("locationId", request.get("locationId"));
            row.add("vin", request.get("vehicleId"));
            store.insert("geofenceVehicles", row);
            return Reply.json(listMessage(200, "SUCCESS", "Vehicle added"));
        });
        backend.on("POST", "iTraMS-webservices/webapi/operations/locations/deassignLocVeh", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject row = store.get("geofenceVehicles", Long.parseLong(text(x.json(), "locationVehicleRId")));
            if (row == null || !user.get("id").equals(row.get("userId"))) return Reply.error(404, "Not found");
            store.delete("geofenceVehicles", row.get("id").getAsLong());
            return Reply.json(listMessage(200, "SUCCESS", "Vehicle removed"));
        });
        // Geofences: a user's saved places, in the app's Geofence shape.
        backend.on("POST", "iTraMS-webservices/webapi/operations/locations/saveLocationDetails", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject geocode = new JsonObject();
            geocode.add("coordinates", request.get("coordinates"));
            geocode.add("geoCenter", request.get("geoCenter"));
            JsonObject geocodes = new JsonObject();
            geocodes.add("geocode", geocode);
            JsonObject fence = new JsonObject();
            fence.add("userId", user.get("id"));
            fence.add("locationName", request.get("locationName"));
            fence.add("geoType", request.get("geoType"));
            fence.add("radius", request.get("radius"));
            fence.add("distance", request.get("length"));
            fence.add("geoMode", request.get("geoMode"));
            fence.add("enable", request.get("isEnable"));
            fence.add("locationGeocodes", geocodes);
            fence.addProperty("publishFlag", 1);
            fence.addProperty("locVehCount", 0);
            fence.addProperty("createdDate", LocalDateTime.now().format(TIMESTAMP));
            store.insert("geofences", fence).addProperty("locationId", fence.get("id").getAsString());
            return Reply.json(ok(fence));
        });
        backend.on("GET", "iTraMS-webservices/webapi/operations/locations/getLocationDetails/2", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject locations = new JsonObject();
            locations.add("locations", array(store.find("geofences", f -> user.get("id").equals(f.get("userId")))));
            return Reply.json(ok(locations));
        });
        // Editing a geofence (name, shape, size, centre, alert modes), switching it on or off, deleting it.
        backend.on("POST", "iTraMS-webservices/webapi/operations/locations/updateLocation", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject details = x.json().getAsJsonObject("locationdetails");
            JsonObject fence = ownGeofence(store, user, details);
            if (fence == null) return Reply.error(404, "No such geofence");
            for (String field : new String[]{"locationName", "geoType", "radius", "distance", "geoMode"}) {
                if (details.has(field)) fence.add(field, details.get(field));
            }
            JsonObject geocode = fence.getAsJsonObject("locationGeocodes").getAsJsonObject("geocode");
            details.getAsJsonObject("locationGeocodes").getAsJsonObject("geocode").entrySet().forEach(e -> geocode.add(e.getKey(), e.getValue()));
            return Reply.json(ok(fence));
        });
        backend.on("POST", "iTraMS-webservices/webapi/operations/locations/enableDiasbleGeofence", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject fence = ownGeofence(store, user, request);
            if (fence == null) return Reply.error(404, "No such geofence");
            fence.add("enable", request.get("enable"));
            return Reply.json(ok(fence));
        });
        backend.on("POST", "iTraMS-webservices/webapi/operations/locations/deleteLocation", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject fence = ownGeofence(store, user, x.json());
            if (fence == null) return Reply.error(404, "No such geofence");
            store.delete("geofences", fence.get("id").getAsLong());
            return Reply.json(ok(fence));
        });
        // Time fences: hours and days when a vehicle may be driven, in the TimeFenceDataModel shape.
        // A car's fence names one vehicle (vehId) and may not overlap its others; a fleet fence names
        // several (vehIds) and needs a name of its own among the owner's fences.
        backend.on("POST", "timefencing/timeFence", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject fence = new JsonObject();
            fence.add("userId", user.get("id"));
            fence.add("timeFenceName", request.get("timeFenceName"));
            if (request.has("vehIds")) {
                if (store.first("timeFences", f -> user.get("id").equals(f.get("userId")) && request.get("timeFenceName").equals(f.get("timeFenceName"))) != null) {
                    return Reply.json(message(200, "Error", "Time Fence name already exist"));
                }
                fence.add("vehIds", request.get("vehIds"));
                fence.add("startTime", request.get("startTime"));
                fence.add("endTime", request.get("endTime"));
                fence.add("days", request.get("days"));
                fence.add("enabled", request.get("enabled"));
                store.insert("timeFences", fence);
                return Reply.json(message(200, "Success", "Time Fence created"));
            }
            fence.add("vehicleId", request.get("vehId"));
            fence.add("startTime", request.get("startTime"));
            fence.add("endTime", request.get("endTime"));
            fence.add("days", request.get("days"));
            fence.addProperty("enabled", request.has("enabled") && request.get("enabled").getAsInt() == 1);
            for (JsonObject other : store.find("timeFences", f -> fence.get("vehicleId").equals(f.get("vehicleId")))) {
                if (overlaps(fence, other)) return Reply.json(message(200, "Error", "Overlapping Timefence found"));
            }
            store.insert("timeFences", fence);
            return Reply.json(message(200, "Success", "Saved"));
        });
        // The fleet's fences with the vehicles they cover, and the fleet's vehicles with their fences.
        backend.on("GET", "timefencing/getAllTimeFenceList", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray fences = new JsonArray();
            for (JsonObject fence : store.find("timeFences", f -> user.get("id").equals(f.get("userId")) && f.has("vehIds"))) {
                JsonObject shown = new JsonObject();
                shown.add("id", fence.get("id"));
                shown.add("name", fence.get("timeFenceName"));
                shown.add("timeStart", fence.get("startTime"));
                shown.add("timeEnd", fence.get("endTime"));
                shown.add("enabledStatus", fence.get("enabled"));
                shown.add("days", fence.get("days"));
                shown.addProperty("userId", text(user, "id"));
                JsonArray vehicles = new JsonArray();
                for (JsonElement element : fleetVehicles(user)) {
                    JsonObject vehicle = element.getAsJsonObject();
                    if (!fence.getAsJsonArray("vehIds").contains(vehicle.get("vin"))) continue;
                    JsonObject details = new JsonObject();
                    details.add("id", vehicle.get("id"));
                    details.add("vehId", vehicle.get("vin"));
                    details.add("vehicleModel", vehicle.get("model"));
                    details.add("vehicleRegistrationNumber", vehicle.get("registrationNumber"));
                    vehicles.add(details);
                }
                shown.addProperty("vehicleId", String.join(",", fence.getAsJsonArray("vehIds").asList().stream().map(JsonElement::getAsString).toList()));
                shown.add("timeFenceVehicleDetails", vehicles);
                fences.add(shown);
            }
            return Reply.json(ok(fences));
        });
        backend.on("GET", "timefencing/vehicleList", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray vehicles = new JsonArray();
            for (JsonElement element : fleetVehicles(user)) {
                JsonObject vehicle = element.getAsJsonObject();
                JsonArray fences = new JsonArray();
                for (JsonObject fence : store.find("timeFences", f -> f.has("vehIds") && f.getAsJsonArray("vehIds").contains(vehicle.get("vin"))
                        || vehicle.get("vin").equals(f.get("vehicleId")))) {
                    JsonObject shown = fence.deepCopy();
                    shown.remove("vehIds");
                    fences.add(shown);
                }
                JsonObject shown = new JsonObject();
                shown.add("vehId", vehicle.get("vin"));
                shown.add("vehIds", vehicle.get("id"));
                shown.add("vehicleRegistrationNumber", vehicle.get("registrationNumber"));
                shown.add("vehicleModel", vehicle.get("model"));
                shown.addProperty("timeFenceCount", fences.size());
                shown.add("timeFenceList", fences);
                shown.addProperty("enabled", false);
                vehicles.add(shown);
            }
            return Reply.json(ok(vehicles));
        });
        backend.on("GET", "timefencing/timeFence/{vin}", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String vin = x.var("vin");
            return Reply.json(ok(array(store.find("timeFences", f -> vin.equals(text(f, "vehicleId"))))));
        });
        // Changing a fence: the car's edit (vehId, a fence that may not overlap the car's others)
        // or the fleet's (vehIds, a name of its own); switching it on or off; deleting it.
        backend.on("POST", "timefencing/timeFence/update", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject fence = ownFence(store, user, request);
            if (fence == null) return Reply.json(message(200, "Error", "Time Fence not found"));
            JsonObject changed = fence.deepCopy();
            for (String field : new String[]{"timeFenceName", "vehIds", "startTime", "endTime", "days"}) {
                if (request.has(field)) changed.add(field, request.get(field));
            }
            if (request.has("vehId")) changed.add("vehicleId", request.get("vehId"));
            if (request.has("enabled")) changed.addProperty("enabled", enabled(request));
            for (JsonObject other : store.find("timeFences", f -> f != fence && f.has("vehicleId") && f.get("vehicleId").equals(changed.get("vehicleId")))) {
                if (overlaps(changed, other)) return Reply.json(message(200, "Error", "Overlapping Timefence found"));
            }
            if (changed.has("vehIds") && store.first("timeFences", f -> f != fence && user.get("id").equals(f.get("userId"))
                    && changed.get("timeFenceName").equals(f.get("timeFenceName"))) != null) {
                return Reply.json(message(200, "Error", "Time Fence name already exist"));
            }
            changed.entrySet().forEach(e -> fence.add(e.getKey(), e.getValue()));
            return Reply.json(message(200, "Success", "Time Fence updated"));
        });
        backend.on("POST", "timefencing/timeFence/changeStatus", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject fence = ownFence(store, user, request);
            if (fence == null) return Reply.json(message(404, "Error", "Time Fence not found"));
            fence.addProperty("enabled", enabled(request));
            return Reply.json(message(200, "Success", "Status changed"));
        });
        backend.on("POST", "timefencing/timeFence/delete", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject fence = ownFence(store, user, x.json());
            if (fence == null) return Reply.json(message(404, "Error", "Time Fence not found"));
            store.delete("timeFences", fence.get("id").getAsLong());
            return Reply.json(message(200, "Success", "Time Fence deleted"));
        });
        // Route deviation's list: the user's saved routes (TripRoutes' "routes", which route creation
        // saves) of the car whose vin a body of only {vin} names, all of them with no vin (the list that
        // saving a route's days opens). A route body (tripName, ...) with the route's tripDetailsId edits
        // that saved route.
        backend.on("POST", "iTraMS-webservices/webapi/trips/fetchsavedroutes", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String vin = text(request, "vin");
            if (!request.has("tripName")) {
                JsonArray routes = array(store.find("routes", r -> user.get("id").equals(r.get("userId")) && (vin == null || vin.equals(text(r, "vid")))));
                JsonObject saved = new JsonObject();
                saved.add("data", routes);
                saved.addProperty("length", routes.size());
                return Reply.json(TripRoutes.message("SUCCESS", "Saved routes", saved));
            }
            JsonObject route = TripRoutes.route(store, user, text(request, "tripDetailsId"));
            if (route == null) return Reply.json(TripRoutes.message("ERROR", "No such route", null));
            for (String field : new String[]{"vid", "tripName", "pointsName", "latitudeLongitudes", "generatedRoute", "isAlertEnabled", "estimatedDistance", "startLocName", "endLocName", "days"}) {
                if (request.has(field)) route.add(field, request.get(field));
            }
            if (request.has("estimatedDistance")) route.addProperty("actualDistance", request.get("estimatedDistance").getAsString());
            return Reply.json(TripRoutes.message("SUCCESS", "Route saved", route));
        });
        // A phone calendar event sent to the car as a destination (rows of "scheduledEvents": the
        // event's id on the phone, title, description, dateTime, latLng of its location, vin).
        backend.on("POST", "iTraMS-webservices/webapi/pickupreminder/saveScheduldEvent", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject event = x.json();
            event.add("userId", user.get("id"));
            store.insert("scheduledEvents", event);
            JsonObject saved = new JsonObject();
            saved.addProperty("eventId", event.get("id").getAsString());
            saved.add("title", event.get("title"));
            saved.add("description", event.get("description"));
            saved.add("startTime", event.get("dateTime"));
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            body.add("event", saved);
            return Reply.json(body);
        });
        // A fleet user's alert settings (rows of "fleetAlertConfig": userId, alertType, alertStatus,
        // alertThreshold); the read names the user by driver id, the update by token.
        backend.on("POST", "iTraMS-webservices/alert/critical/list", x -> {
            JsonObject user = store.first("users", u -> x.query("userId").equals(text(u, "driverId")));
            if (user == null) return Reply.error(404, "No such user");
            return Reply.json(ok(array(store.find("fleetAlertConfig", c -> user.get("id").equals(c.get("userId"))))));
        });
        backend.on("POST", "iTraMS-webservices/alert/status/update", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            saveFleetConfig(store, user, JsonParser.parseString(x.body()).getAsJsonArray());
            JsonObject body = message(200, "Success", "Updated successfully");
            JsonArray messages = new JsonArray();
            messages.add(body.remove("responseMessage"));
            body.add("responseMessage", messages);
            return Reply.json(body);
        });
        // An owner's alert types across the fleet: the global setting of each type (rows of
        // "fleetAlertConfig"), and for one type each vehicle's own setting (rows of "alertSettings"
        // under the vehicle's encrypted vin, else the global one) with the fleet manager it is mapped to.
        backend.on("POST", "iTraMS-webservices/alertConfig/globalAlertConfig/get", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray configs = new JsonArray();
            for (JsonObject config : store.find("fleetAlertConfig", c -> user.get("id").equals(c.get("userId")))) {
                JsonObject shown = config.deepCopy();
                shown.add("alertId", config.get("alertType"));
                configs.add(shown);
            }
            return Reply.json(ok(configs));
        });
        backend.on("POST", "iTraMS-webservices/alertConfig/status/get", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            int type = Integer.parseInt(x.query("alertTypeId"));
            JsonObject global = store.first("fleetAlertConfig", c -> user.get("id").equals(c.get("userId")) && c.get("alertType").getAsInt() == type);
            JsonArray models = new JsonArray();
            for (JsonElement element : fleetVehicles(user)) {
                JsonObject vehicle = element.getAsJsonObject();
                String encryptVin = text(vehicle, "encryptVin");
                JsonObject own = store.first("alertSettings", a -> encryptVin != null && encryptVin.equals(text(a, "vin")) && a.get("alertType").getAsInt() == type);
                JsonObject setting = own != null ? own : global;
                JsonObject vin = new JsonObject();
                vin.add("vin", vehicle.get("vin"));
                vin.addProperty("encryptVin", encryptVin);
                vin.add("regNumber", vehicle.get("registrationNumber"));
                vin.add("vehName", vehicle.get("vehicleName"));
                vin.add("vehicleId", vehicle.get("id"));
                vin.addProperty("alertType", type);
                vin.addProperty("alertId", type);
                vin.addProperty("alertStatus", setting == null ? 0 : setting.get("alertStatus").getAsInt());
                vin.addProperty("alertThreshold", setting == null || !setting.has("alertThreshold") ? 0 : setting.get("alertThreshold").getAsInt());
                vin.addProperty("publishFlag", 1);
                vin.addProperty("snooze", 0);
                JsonObject manager = store.first("users", u -> u.has("owner") && u.get("owner").equals(user.get("id")) && u.has("role")
                        && u.get("role").getAsInt() == 4 && u.has("vehicleIds") && u.getAsJsonArray("vehicleIds").contains(vehicle.get("id")));
                if (manager != null) {
                    vin.add("managerId", manager.get("id"));
                    vin.add("managerName", manager.get("firstName"));
                }
                JsonObject model = new JsonObject();
                model.addProperty("alertType", type);
                model.add("vinObject", new JsonArray());
                model.getAsJsonArray("vinObject").add(vin);
                models.add(model);
            }
            JsonObject body = ok(models);
            JsonArray messages = new JsonArray();
            messages.add(message(200, "Success", models.isEmpty() ? "No active vehicles found" : "Success").get("responseMessage"));
            body.add("responseMessage", messages);
            return Reply.json(body);
        });
        backend.on("POST", "iTraMS-webservices/alertConfig/globalAlertConfig/update", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            saveFleetConfig(store, user, JsonParser.parseString(x.body()).getAsJsonArray());
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            return Reply.json(body);
        });
        backend.on("GET", "dndServices/dnd/status", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject dnd = store.first("dnd", d -> user.get("id").equals(d.get("userId")));
            JsonObject status = new JsonObject();
            status.addProperty("status", dnd == null ? "deactivated" : text(dnd, "status"));
            return Reply.json(ok(status));
        });
    }

    /** A vehicle's setting of one alert type, made when the vehicle has none yet. */
    private static JsonObject setting(Store store, String vin, int type) {
        JsonObject setting = store.first("alertSettings", a -> vin.equals(text(a, "vin")) && a.get("alertType").getAsInt() == type);
        if (setting == null) {
            setting = new JsonObject();
            setting.addProperty("vin", vin);
            setting.addProperty("alertType", type);
            store.insert("alertSettings", setting);
        }
        return setting;
    }

    /** Whether two time fences share a day and a minute ("HH:mm:ss" times; an end before the start runs past midnight). */
    static boolean overlaps(JsonObject one, JsonObject two) {
        Set<String> days = new HashSet<>();
        one.getAsJsonArray("days").forEach(d -> days.add(d.getAsString()));
        boolean sharedDay = false;
        for (JsonElement day : two.getAsJsonArray("days")) sharedDay |= days.contains(day.getAsString());
        if (!sharedDay) return false;
        boolean[] minutes = new boolean[24 * 60];
        for (int m : minutes(one)) minutes[m] = true;
        for (int m : minutes(two)) if (minutes[m]) return true;
        return false;
    }

    static List<Integer> minutes(JsonObject fence) {
        int start = LocalTime.parse(text(fence, "startTime")).toSecondOfDay() / 60;
        int end = LocalTime.parse(text(fence, "endTime")).toSecondOfDay() / 60;
        List<Integer> minutes = new ArrayList<>();
        for (int m = start; m != end; m = (m + 1) % (24 * 60)) minutes.add(m);
        return minutes;
    }

    /** The user's geofence that the request names by locationId, or null. */
    static JsonObject ownGeofence(Store store, JsonObject user, JsonObject request) {
        JsonObject fence = store.get("geofences", Long.parseLong(text(request, "locationId")));
        return fence != null && user.get("id").equals(fence.get("userId")) ? fence : null;
    }

    /** The user's time fence that the request names by id, or null. */
    static JsonObject ownFence(Store store, JsonObject user, JsonObject request) {
        JsonObject fence = request.has("id") ? store.get("timeFences", request.get("id").getAsLong()) : null;
        return fence != null && user.get("id").equals(fence.get("userId")) ? fence : null;
    }

    /** A fence's state as the app sends it: 1 or 0, or true or false. */
    static boolean enabled(JsonObject request) {
        JsonPrimitive value = request.getAsJsonPrimitive("enabled");
        return value.isBoolean() ? value.getAsBoolean() : value.getAsInt() == 1;
    }

    /** The time-fence answer: a status code with a typed message. */
    static JsonObject message(int statusCode, String type, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("message", text);
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", statusCode);
        body.add("responseMessage", message);
        return body;
    }

    /** A status code with one typed message in a list. */
    static JsonObject listMessage(int statusCode, String type, String text) {
        JsonObject body = message(statusCode, type, text);
        JsonArray messages = new JsonArray();
        messages.add(body.remove("responseMessage"));
        body.add("responseMessage", messages);
        return body;
    }

    static JsonArray fleetVehicles(JsonObject user) {
        return user.has("vehicleList") ? user.getAsJsonArray("vehicleList") : new JsonArray();
    }

    /** Sets the user's fleet-wide status and threshold of each alert type in the changes. */
    static void saveFleetConfig(Store store, JsonObject user, JsonArray changes) {
        for (JsonElement element : changes) {
            JsonObject change = element.getAsJsonObject();
            JsonObject config = store.first("fleetAlertConfig", c -> user.get("id").equals(c.get("userId"))
                    && c.get("alertType").equals(change.get("alertType")));
            if (config == null) {
                config = new JsonObject();
                config.add("userId", user.get("id"));
                config.add("alertType", change.get("alertType"));
                store.insert("fleetAlertConfig", config);
            }
            config.add("alertStatus", change.get("alertStatus"));
            config.add("alertThreshold", change.get("alertThreshold"));
        }
    }

    static long millis(String timestamp) {
        return LocalDateTime.parse(timestamp, TIMESTAMP).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The vins of the user's vehicles. */
    static Set<String> vins(JsonObject user) {
        Set<String> vins = new HashSet<>();
        if (user.has("vehicleList")) {
            for (JsonElement vehicle : user.getAsJsonArray("vehicleList")) vins.add(text(vehicle.getAsJsonObject(), "vin"));
        }
        return vins;
    }

    static String text(JsonObject row, String name) {
        JsonElement value = row.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** The app's usual envelope: statusCode 200 with the answer in dataModel. */
    static JsonObject ok(JsonElement dataModel) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.add("dataModel", dataModel);
        return body;
    }
}

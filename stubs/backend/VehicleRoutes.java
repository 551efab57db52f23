/*
 * Part of the backend stand-in (see Backend): the vehicle's own services. Emergency contacts are
 * rows of table "eassist_contacts" (owner, vehicleId, emergencyContactName, emergencyContactMobile,
 * isPrimary); an SOS with the car's location is recorded in "sos_alerts" with the contacts told.
 * The car and the server that commands it are not rebuilt: a plain stand-in socket
 * (CarSocket) sends the car's status (table "vehicle_status", one row per vin in the status frame's
 * shape), records each remote command (table "remote_commands") and reports it carried out; for a
 * remote health check (table "health_checks") it acknowledges the check and reports its result, with
 * the car's diagnostics at that moment (table "car_diagnostics": vin, then one object per health-card
 * section: vehiclestatistics, driveanalytics, safety, controllerstatus, prognosis).
 * The usage report is computed from the car's trips (table "trips": vehicleId, vin, startTime and
 * endTime in epoch ms, distance km, topSpeed, fuelConsumed l, idleTime s, harshAcceleration,
 * ecoScore, transmissionType, gearUtilization1..6/N %) and its alerts (table "alerts"); it is
 * e-mailed (recorded in "report_mails") or sent as a PDF, and mailed weekly when the users row's
 * autoMailReport is 1. The car's
 * reported positions are rows of table "positions" (vin, time in epoch ms, latitude, longitude,
 * heading, speed); live tracking streams them as events, and the car's state gives the latest.
 * Shares of a place, a route or the car's position are rows of "location_shares" (the request, its
 * kind, active, expiresAt for a live share); their links are served here.
 * The weather proxy answers from table "weather" (key, latitude, longitude, weatherText,
 * weatherIcon, temperature in C): the place nearest to a point, and its current conditions.
 * Fleet vehicles with remote AC are rows of table "ac_vehicles" (userId, vehicleId,
 * registrationNumber, model, status 1 on / 2 off); each switch is recorded in "ac_requests".
 * A fleet vehicle's health as its device last reported it is a row of "vehicle_health" (vehicleId,
 * canData {stsFuelLvl, stsEngTemp, stsMIL, stsDoor, stsBattLmp, stsEngOil, stsCELmp}, dtcData).
 */
package backend;

import static backend.AlertRoutes.array;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Predicate;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

final class VehicleRoutes {
    VehicleRoutes(Backend backend) {
        Store store = backend.store;
        // A fleet vehicle's health as its device last reported it (lamp states 1 on, 0 off).
        backend.on("GET", "vehicleservice/vehicleHealthDetail/{vehicleId}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            if (AlertRoutes.fleetVehicles(user).asList().stream().noneMatch(v -> x.var("vehicleId").equals(text(v.getAsJsonObject(), "id")))) {
                return Reply.error(404, "Vehicle not found");
            }
            JsonObject health = store.first("vehicle_health", h -> x.var("vehicleId").equals(text(h, "vehicleId")));
            JsonObject data = new JsonObject();
            data.add("canData", health == null ? new JsonObject() : health.get("canData"));
            data.add("dtcData", health == null ? new JsonObject() : health.get("dtcData"));
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            body.add("data", data);
            return Reply.json(body);
        });
        backend.on("POST", "emergencyAssist/emergency/contacts/sos", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonArray added = new JsonArray();
            for (JsonElement entry : request.getAsJsonArray("emergencyContacts")) {
                JsonObject contact = entry.getAsJsonObject().deepCopy();
                contact.addProperty("owner", user.get("id").getAsLong());
                contact.add("vehicleId", request.get("vehicleId"));
                added.add(contactShown(user, store.insert("eassist_contacts", contact)));
            }
            return Reply.json(outcome(201, "Contacts added", added));
        });
        backend.on("GET", "emergencyAssist/emergency/contacts/get", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String vin = x.query("vehicleId");
            JsonArray contacts = new JsonArray();
            for (JsonObject contact : store.find("eassist_contacts", c -> c.get("owner").getAsLong() == user.get("id").getAsLong()
                    && (vin == null || vin.equals(text(c, "vehicleId"))))) {
                contacts.add(contactShown(user, contact));
            }
            return Reply.json(outcome(200, "Success", contacts));
        });
        // The contact named in the body is removed from the user's list.
        backend.on("POST", "emergencyAssist/emergency/contacts", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject contact = store.first("eassist_contacts", c -> c.get("owner").getAsLong() == user.get("id").getAsLong()
                    && text(c, "emergencyContactMobile").equals(text(request, "emergencyContactMobile")));
            if (contact == null) return Reply.json(outcome(404, "Contact not found", null));
            store.delete("eassist_contacts", contact.get("id").getAsLong());
            return Reply.json(outcome(201, "Contact deleted", null));
        });
        backend.on("POST", "emergencyAssist/emergency/contacts/remove", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            List<JsonObject> contacts = store.find("eassist_contacts", c -> c.get("owner").getAsLong() == user.get("id").getAsLong());
            if (contacts.isEmpty()) return Reply.json(outcome(204, "No emergency contacts to alert", null));
            JsonObject request = x.json();
            JsonArray told = new JsonArray();
            for (JsonObject contact : contacts) told.add(contactShown(user, contact));
            request.add("userId", user.get("id"));
            request.addProperty("time", System.currentTimeMillis());
            request.add("contacts", told);
            store.insert("sos_alerts", request);
            return Reply.json(outcome(200, "SOS sent to " + told.size() + " contacts", told));
        });
        backend.on("GET", "remote-services/remoteservice/{vin}", x -> x.user() == null
                ? Reply.error(401, "Unauthorized") : Reply.webSocket(new CarSocket(store, x.var("vin"))));
        // The climate settings kept for a vin (table "climate_settings": vin, timer, acTemp, frontDefrost, rearDefrost,
        // isSaved); none saved yet reads as empty settings.
        backend.on("GET", "remote-services/remoteservice/climateSettings/{vin}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String vin = vinOf(user, x.var("vin"));
            JsonObject settings = store.first("climate_settings", c -> vin.equals(text(c, "vin")));
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            body.add("dataModel", settings == null ? new JsonObject() : settings);
            return Reply.json(body);
        });
        backend.on("POST", "remote-services/remoteservice/climateSettings/{vin}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String vin = vinOf(user, x.var("vin"));
            store.find("climate_settings", c -> vin.equals(text(c, "vin"))).forEach(c -> store.delete("climate_settings", c.get("id").getAsLong()));
            JsonObject settings = x.json();
            settings.addProperty("vin", vin);
            return Reply.json(outcome(200, "Climate settings saved", store.insert("climate_settings", settings)));
        });
        backend.on("POST", "rvdservices/vehiclehealthcheck", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String vin = text(request, "vin");
            String today = Instant.now().truncatedTo(ChronoUnit.DAYS).toString().substring(0, 10);
            JsonObject check = new JsonObject();
            check.addProperty("vin", vin);
            check.add("platform", request.get("platform"));
            check.addProperty("active", true);
            check.addProperty("count", store.find("health_checks", c -> vin.equals(text(c, "vin"))
                    && text(c, "startedAt").startsWith(today)).size() + 1);
            check.addProperty("startedAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
            store.insert("health_checks", check);
            JsonObject shown = check.deepCopy();
            shown.addProperty("id", check.get("id").getAsString());
            return Reply.json(shown);
        });
        backend.on("GET", "rvdservices/vehiclehealthcheck/acknowledgement/{vin}", x -> Reply.webSocket(
                new CarAnswer(acknowledgement(store, x.var("vin")))));
        backend.on("GET", "rvdservices/vehiclehealthcheck/executionresult/{vin}", x -> Reply.webSocket(
                new CarAnswer(executionResult(store, x.var("vin")))));
        // A finished check's health card: the part of the car's report that the section names (empty when it reports none).
        backend.on("GET", "rvdservices/healthcard/{section}/{vehicleHealthCheckId}", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject check = store.get("health_checks", Long.parseLong(x.var("vehicleHealthCheckId")));
            if (check == null || !check.has("report")) return Reply.error(404, "No health card for this check");
            JsonObject report = check.getAsJsonObject("report");
            return Reply.json(report.has(x.var("section")) ? report.get(x.var("section")) : new JsonObject());
        });
        backend.on("POST", "iTraMS-webservices/webapi/report/fetchVehicleUsageJsonReport", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            long from = request.get("fromDate").getAsLong(), to = request.get("toDate").getAsLong();
            List<JsonObject> trips = usageTrips(store, request, from, to);
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            if (!trips.isEmpty()) body.add("dataModel", usage(store, trips, from, to));
            return Reply.json(body);
        });
        // The report for a range, e-mailed to the user (exporterType 1, kept in "report_mails") or
        // sent back as a PDF (2).
        backend.on("POST", "iTraMS-webservices/webapi/report/fetchVehicleUsageReport", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            long from = request.get("fromDate").getAsLong(), to = request.get("toDate").getAsLong();
            List<JsonObject> trips = usageTrips(store, request, from, to);
            if (trips.isEmpty()) return Reply.error(404, "No trips in the range");
            JsonObject report = usage(store, trips, from, to);
            if (request.get("exporterType").getAsInt() == 2) return Reply.file(pdf(report), "application/pdf");
            JsonObject mail = new JsonObject();
            mail.add("to", user.get("email"));
            mail.add("report", report);
            store.insert("report_mails", mail);
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            return Reply.json(body);
        });
        // Whether the report is e-mailed by itself each week: the users row's autoMailReport (0 or 1).
        backend.on("GET", "iTraMS-webservices/webapi/report/getStatusOfAutoTriggerMailFlag", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject data = new JsonObject();
            data.addProperty("autotriggerFlagStatus", user.has("autoMailReport") ? user.get("autoMailReport").getAsInt() : 0);
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            body.add("dataModel", data);
            return Reply.json(body);
        });
        backend.on("POST", "iTraMS-webservices/webapi/report/setRestAutotriggerMailflag", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String flag = x.query("autoMailEnableDisable");
            if (!flag.matches("[01]")) return Reply.error(400, "The flag is 0 or 1");
            user.addProperty("autoMailReport", Integer.parseInt(flag));
            return Reply.json(new JsonObject());
        });
        backend.on("POST", "location-services/initLiveTracking", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject session = new JsonObject();
            session.add("vin", x.json().get("vin"));
            session.add("userId", user.get("id"));
            store.insert("live_tracking", session);
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            body.add("responseMessage", new JsonArray());
            body.add("dataModel", new JsonObject());
            return Reply.json(body);
        });
        // Ends the user's live tracking of the vin; with stopShareMyCar, also every live share of its location.
        backend.on("POST", "location-services/stopTracking", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String vin = text(request, "vin");
            for (JsonObject session : store.find("live_tracking", t -> vin.equals(text(t, "vin")) && t.get("userId").equals(user.get("id")))) {
                store.delete("live_tracking", session.get("id").getAsLong());
            }
            String shared = vinOf(user, vin);
            if (request.has("stopShareMyCar") && request.get("stopShareMyCar").getAsBoolean()) {
                liveShares(store, shared).forEach(share -> share.addProperty("active", false));
            }
            JsonObject stopped = new JsonObject();
            stopped.addProperty("status", true);
            stopped.addProperty("shareUrlCount", String.valueOf(liveShares(store, shared).size()));
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            body.add("responseMessage", new JsonArray());
            body.add("dataModel", stopped);
            return Reply.json(body);
        });
        // Shares: a place or the car's current position (fetchShareVehLocationURL), the car live for duration minutes
        // (fetchShareLocationURL) or a route (fetchShareRouteURL), each a row of "location_shares" with a link on this server.
        for (String kind : new String[] {"fetchShareVehLocationURL", "fetchShareLocationURL", "fetchShareRouteURL"}) {
            backend.on("POST", "location-services/" + kind, x -> {
                JsonObject user = x.user();
                if (user == null) return Reply.error(401, "Unauthorized");
                JsonObject share = x.json();
                share.add("userId", user.get("id"));
                if (share.has("vin") && !share.get("vin").isJsonNull()) share.addProperty("vin", vinOf(user, text(share, "vin")));
                share.addProperty("kind", kind);
                share.addProperty("active", true);
                if (share.has("duration")) {
                    share.addProperty("expiresAt", System.currentTimeMillis() + Long.parseLong(text(share, "duration")) * 60_000);
                }
                share.addProperty("url", "http://127.0.0.1:" + Backend.PORT + "/share/" + java.util.UUID.randomUUID());
                store.insert("location_shares", share);
                JsonObject link = new JsonObject();
                link.add("url", share.get("url"));
                JsonObject body = new JsonObject();
                body.addProperty("statusCode", 200);
                body.add("responseMessage", new JsonArray());
                body.add("dataModel", link);
                return Reply.json(body);
            });
        }
        backend.on("GET", "location-services/checkEnableShareLocation/{vin}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            body.addProperty("dataModel", liveShares(store, vinOf(user, x.var("vin"))).size());
            return Reply.json(body);
        });
        // What a share's link shows: the shared place or route, or the car's latest position while a live share runs.
        backend.on("GET", "share/{token}", x -> {
            String url = "http://127.0.0.1:" + Backend.PORT + "/share/" + x.var("token");
            JsonObject share = store.first("location_shares", s -> url.equals(text(s, "url")));
            if (share == null || !share.get("active").getAsBoolean()) return Reply.error(404, "This share has ended");
            if (!"fetchShareLocationURL".equals(text(share, "kind"))) return Reply.json(share);
            if (share.get("expiresAt").getAsLong() < System.currentTimeMillis()) return Reply.error(404, "This share has ended");
            return lastPosition(store, text(share, "vin")).map(Reply::json).orElse(Reply.error(404, "No position yet"));
        });
        // Each position the car reports after its state (the latest stored when the stream opens), as it comes, oldest
        // first, with a keep-alive comment between, for ten minutes.
        backend.on("GET", "location-services/webapi/sse/register/{vin}", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String vin = vinOf(x.user(), x.var("vin"));
            long[] sent = {lastPosition(store, vin).map(p -> p.get("time").getAsLong()).orElse(Long.MIN_VALUE)};
            return Reply.stream("text/event-stream", out -> {
                for (long end = System.currentTimeMillis() + 600_000; System.currentTimeMillis() < end; Thread.sleep(250)) {
                    long after = sent[0];
                    List<JsonObject> positions = store.find("positions", p -> vin.equals(text(p, "vin")) && p.get("time").getAsLong() > after);
                    positions.sort((a, b) -> Long.compare(a.get("time").getAsLong(), b.get("time").getAsLong()));
                    StringBuilder events = new StringBuilder(":\n");
                    for (JsonObject position : positions) {
                        events.append("id: ").append(position.get("id")).append("\ndata: ").append(trackEvent(vin, position)).append("\n\n");
                        sent[0] = position.get("time").getAsLong();
                    }
                    out.write(events.toString().getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            });
        });
        backend.on("GET", "location-services/fetchStateVin/{vin}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject vehicle = vehicleOf(store, user, x.var("vin"));
            if (vehicle == null && user.has("owner")) {
                // A driver also reads the vehicle of a trip he drives, mapped to him or not.
                JsonObject owned = vehicleOf(store, store.get("users", user.get("owner").getAsLong()), x.var("vin"));
                if (owned != null && store.first("trips", t -> text(t, "driverId").equals(text(user, "id"))
                        && text(t, "owner").equals(text(user, "owner")) && text(t, "vehId").equals(text(owned, "id"))) != null) vehicle = owned;
            }
            String vin = vehicle != null ? text(vehicle, "vin") : x.var("vin");
            JsonObject state = new JsonObject();
            state.addProperty("encryptVin", x.var("vin"));
            state.addProperty("encryptVehId", x.var("vin")); // the encrypted vin names the vehicle here, as in the diary routes
            if (vehicle != null) state.add("regNo", vehicle.get("registrationNumber"));
            JsonObject status = store.first("vehicle_status", c -> vin.equals(text(c, "vin")));
            // Distance to empty as the car last reported it; 1023 is the car's "not available".
            state.add("dte", status != null && status.has("dte") ? status.get("dte") : new JsonPrimitive(1023));
            if (status != null) state.add("odoMeter", status.get("odoMeter"));
            state.addProperty("connected", status != null && status.has("connected") && status.get("connected").getAsInt() == 1);
            state.addProperty("ign", status != null && status.has("ign") && status.get("ign").getAsInt() == 1);
            state.add("wkpSrc", status != null ? status.get("wkpSrc") : null); // the car's wake-up source as it last reported it
            lastPosition(store, vin).ifPresent(latest -> {
                state.addProperty("latitude", latest.get("latitude").getAsString());
                state.addProperty("longitude", latest.get("longitude").getAsString());
                state.add("heading", latest.get("heading"));
                state.add("vspd", latest.get("speed"));
                state.addProperty("time", latest.get("time").getAsString());
            });
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            body.add("dataModel", state);
            return Reply.json(body);
        });
        backend.on("GET", "proxy/accuweather/locations/v1/cities/geoposition/search", x -> {
            String[] point = x.query("q").split(",");
            double latitude = Double.parseDouble(point[0]), longitude = Double.parseDouble(point[1]);
            JsonObject nearest = store.all("weather").stream().min((a, b) -> Double.compare(
                    distance(a, latitude, longitude), distance(b, latitude, longitude))).orElse(null);
            if (nearest == null) return Reply.error(404, "No location");
            JsonObject place = new JsonObject();
            place.add("Key", nearest.get("key"));
            return Reply.json(place);
        });
        backend.on("GET", "proxy/accuweather/currentconditions/v1/{key}", x -> {
            JsonObject place = store.first("weather", w -> x.var("key").equals(text(w, "key")));
            if (place == null) return Reply.error(404, "No location");
            JsonObject metric = new JsonObject();
            metric.add("Value", place.get("temperature"));
            metric.addProperty("Unit", "C");
            JsonObject temperature = new JsonObject();
            temperature.add("Metric", metric);
            JsonObject conditions = new JsonObject();
            conditions.add("WeatherText", place.get("weatherText"));
            conditions.add("WeatherIcon", place.get("weatherIcon"));
            conditions.add("Temperature", temperature);
            JsonArray body = new JsonArray();
            body.add(conditions);
            return Reply.json(body);
        });
        backend.on("GET", "vehicleservice/v1/acVehicles", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray vehicles = new JsonArray();
            for (JsonObject vehicle : store.find("ac_vehicles", v -> v.get("userId").equals(user.get("id")))) {
                JsonObject shown = vehicle.deepCopy();
                shown.remove("id");
                shown.remove("userId");
                vehicles.add(shown);
            }
            JsonObject data = new JsonObject();
            data.add("vehicles", vehicles);
            JsonObject body = new JsonObject();
            body.addProperty("status", "Success");
            body.add("data", data);
            return Reply.json(body);
        });
        // The car's AC is switched by the stand-in at once: the request is recorded and the status kept.
        backend.on("POST", "remote-services/remote-operation/v1/acConfig", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject vehicle = store.first("ac_vehicles", v -> v.get("userId").equals(user.get("id"))
                    && text(v, "vehicleId").equals(text(request, "vehicleId")));
            JsonObject body = new JsonObject();
            if (vehicle == null) {
                body.addProperty("statusCode", 404);
                return Reply.json(body);
            }
            request.addProperty("time", System.currentTimeMillis());
            store.insert("ac_requests", request);
            vehicle.add("status", request.get("status"));
            JsonObject data = new JsonObject();
            data.add("status", request.get("status"));
            body.addProperty("statusCode", 200);
            body.add("dataModel", data);
            return Reply.json(body);
        });
        smartHomeRoutes(backend, store);
    }

    /**
     * Smart home: the car switches home devices when it enters or leaves a geofence. The vendors'
     * clouds are not rebuilt: the vendors are rows of "smart_vendors" (vendorName, requestUrl,
     * redirectUrl), the devices of a vendor account rows of "vendor_devices" (vendorName,
     * vendorInternalDeviceId, manufacturerName, productName, deviceType, name), and a login's code
     * links the user's account ("vendor_links"). The user's devices are rows of "smart_devices"
     * (owner, deviceId, deviceName, ...), a home (hub) a row of "smart_homes" (owner, vin,
     * smartHomeName, isEnabled, geofenceId, geofenceName, configuredDevices with their
     * onEntryAction and onExitAction), on one of the user's geofences ("geofences").
     */
    private static void smartHomeRoutes(Backend backend, Store store) {
        backend.on("GET", "smartHome/vendors", x -> x.user() == null ? Reply.error(401, "Unauthorized")
                : Reply.json(smartReply(200, "Success", array(store.all("smart_vendors")))));
        backend.on("GET", "smartHome/vendors/authdetails", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject vendor = store.first("smart_vendors", v -> text(v, "vendorName").equalsIgnoreCase(x.query("vendor")));
            return Reply.json(vendor == null ? smartReply(404, "No such vendor", null) : smartReply(200, "Success", vendor));
        });
        backend.on("POST", "smartHome/vendors/authCode", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject link = x.json();
            if (store.first("smart_vendors", v -> text(v, "vendorName").equalsIgnoreCase(text(link, "vendorName"))) == null
                    || text(link, "authCode").isEmpty()) return Reply.error(400, "No such vendor or code");
            link.add("owner", user.get("id"));
            store.insert("vendor_links", link);
            return Reply.json(smartReply(200, "Vendor linked", null));
        });
        backend.on("GET", "smartHome/vendors/user/deviceList", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String vendor = x.query("vendor");
            if (store.first("vendor_links", l -> l.get("owner").equals(user.get("id")) && text(l, "vendorName").equalsIgnoreCase(vendor)) == null) {
                return Reply.json(smartReply(401, "Log in to the vendor first", null));
            }
            return Reply.json(smartReply(200, "Success", array(store.find("vendor_devices", d -> text(d, "vendorName").equalsIgnoreCase(vendor)))));
        });
        // Adds the chosen vendor devices to the user's own (once each).
        backend.on("POST", "smartHome/smartDevice", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            for (JsonElement element : JsonParser.parseString(x.body()).getAsJsonArray()) {
                JsonObject device = element.getAsJsonObject();
                if (!smartDevices(store, user, d -> text(d, "vendorInternalDeviceId").equals(text(device, "vendorInternalDeviceId"))).isEmpty()) continue;
                device.add("owner", user.get("id"));
                device.addProperty("deviceName", text(device, "name").isEmpty() ? text(device, "productName") : text(device, "name"));
                device.addProperty("isEnabled", true);
                store.insert("smart_devices", device).add("deviceId", device.get("id"));
            }
            return Reply.json(smartReply(201, "Devices added", null));
        });
        // The user's devices, each marked selected when a home other than the given one has it.
        backend.on("GET", "smartHome/smartDevice", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray devices = new JsonArray();
            for (JsonObject device : smartDevices(store, user, d -> true)) {
                JsonObject shown = device.deepCopy();
                shown.addProperty("isSelected", store.first("smart_homes", h -> !text(h, "id").equals(x.query("smartHomeId"))
                        && h.getAsJsonArray("configuredDevices").asList().stream()
                        .anyMatch(c -> text(c.getAsJsonObject(), "deviceId").equals(text(device, "deviceId")))) != null);
                devices.add(shown);
            }
            return Reply.json(smartReply(200, "Success", devices));
        });
        backend.on("PUT", "smartHome/smartDevice/{id}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            List<JsonObject> found = smartDevices(store, user, d -> text(d, "deviceId").equals(x.var("id")));
            JsonObject request = x.json();
            if (found.isEmpty() || text(request, "deviceName").isEmpty()) return Reply.error(400, "No such device or name");
            found.get(0).add("deviceName", request.get("deviceName"));
            return Reply.json(smartReply(200, "Device renamed", null));
        });
        // Deleting a device takes it out of the homes too; the home-scoped path takes it out of one home.
        backend.on("DELETE", "smartHome/smartDevice/{id}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            List<JsonObject> found = smartDevices(store, user, d -> text(d, "deviceId").equals(x.var("id")));
            if (found.isEmpty()) return Reply.error(404, "No such device");
            store.delete("smart_devices", found.get(0).get("id").getAsLong());
            for (JsonObject home : smartHomes(store, user, h -> true)) unconfigure(home, x.var("id"));
            return Reply.json(smartReply(200, "Device deleted", null));
        });
        backend.on("DELETE", "smartHome/mahindra/smartHome/{home}/smartDevice/{id}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            List<JsonObject> homes = smartHomes(store, user, h -> text(h, "id").equals(x.var("home")));
            if (homes.isEmpty() || !unconfigure(homes.get(0), x.var("id"))) return Reply.error(404, "No such device in the home");
            return Reply.json(smartReply(200, "Device removed", null));
        });
        // The user's geofences in the smart home's shape (location, locationGeocodes; a list of messages).
        backend.on("GET", "iTraMS-webservices/webapi/operations/locations/getSmarthomeGeoLocationDetails/2", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray locations = new JsonArray();
            for (JsonObject fence : store.find("geofences", f -> user.get("id").equals(f.get("userId")))) {
                JsonObject location = new JsonObject();
                location.add("location", fence);
                location.add("locationGeocodes", fence.get("locationGeocodes"));
                locations.add(location);
            }
            JsonObject data = new JsonObject();
            data.add("locations", locations);
            JsonObject body = smartReply(200, "Success", data);
            JsonArray messages = new JsonArray();
            messages.add(body.remove("responseMessage"));
            body.add("responseMessage", messages);
            return Reply.json(body);
        });
        // A geofence serves one home at most.
        backend.on("GET", "smartHome/geofence/{id}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject data = new JsonObject();
            data.addProperty("available", smartHomes(store, user, h -> text(h, "geofenceId").equals(x.var("id"))).isEmpty());
            return Reply.json(smartReply(200, "Success", data));
        });
        backend.on("POST", "smartHome/smartHome", x -> saveHome(store, x.user(), x.json(), null));
        backend.on("PUT", "smartHome/smartHome/{id}", x -> saveHome(store, x.user(), x.json(), x.var("id")));
        backend.on("PUT", "smartHome/smartHome/{id}/status", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            List<JsonObject> homes = smartHomes(store, user, h -> text(h, "id").equals(x.var("id")));
            if (homes.isEmpty()) return Reply.error(404, "No such home");
            homes.get(0).addProperty("isEnabled", Boolean.parseBoolean(x.body()));
            return Reply.json(smartReply(200, "Status changed", homes.get(0)));
        });
        backend.on("GET", "smartHome/smartHome/vin/{vin}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            return Reply.json(smartReply(200, "Success", array(smartHomes(store, user, h -> text(h, "vin").equals(x.var("vin"))))));
        });
        backend.on("DELETE", "smartHome/smartHome/{id}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            List<JsonObject> homes = smartHomes(store, user, h -> text(h, "id").equals(x.var("id")));
            if (homes.isEmpty()) return Reply.error(404, "No such home");
            store.delete("smart_homes", homes.get(0).get("id").getAsLong());
            return Reply.json(smartReply(200, "Home deleted", null));
        });
    }

    /** Creates (id null) or edits a home: a name, one of the user's geofences not used by another home, the user's devices. */
    private static Reply saveHome(Store store, JsonObject user, JsonObject sent, String id) {
        if (user == null) return Reply.error(401, "Unauthorized");
        List<JsonObject> homes = smartHomes(store, user, h -> text(h, "id").equals(id));
        if (id != null && homes.isEmpty()) return Reply.error(404, "No such home");
        JsonObject fence = store.first("geofences", f -> user.get("id").equals(f.get("userId")) && text(f, "id").equals(text(sent, "geofenceId")));
        if (text(sent, "smartHomeName").isEmpty() || fence == null
                || !smartHomes(store, user, h -> text(h, "geofenceId").equals(text(sent, "geofenceId")) && !text(h, "id").equals(id)).isEmpty()) {
            return Reply.error(400, "A name and a free geofence are needed");
        }
        JsonArray configured = new JsonArray();
        for (JsonElement element : sent.getAsJsonArray("configuredDevices")) {
            JsonObject device = element.getAsJsonObject();
            if (smartDevices(store, user, d -> text(d, "deviceId").equals(text(device, "deviceId"))).isEmpty()) return Reply.error(400, "Unknown device");
            configured.add(device);
        }
        JsonObject home = id == null ? new JsonObject() : homes.get(0);
        for (String field : new String[] {"smartHomeName", "smartHomeDescription", "isEnabled", "geofenceName", "geofenceId", "vin"}) home.add(field, sent.get(field));
        home.add("configuredDevices", configured);
        if (id == null) {
            home.add("owner", user.get("id"));
            store.insert("smart_homes", home).add("smartHomeId", home.get("id"));
        }
        return Reply.json(smartReply(200, "Home saved", home));
    }

    private static List<JsonObject> smartDevices(Store store, JsonObject user, Predicate<JsonObject> which) {
        return store.find("smart_devices", d -> d.get("owner").equals(user.get("id")) && which.test(d));
    }

    private static List<JsonObject> smartHomes(Store store, JsonObject user, Predicate<JsonObject> which) {
        return store.find("smart_homes", h -> h.get("owner").equals(user.get("id")) && which.test(h));
    }

    /** Takes the device out of the home's configured devices; true when it was there. */
    private static boolean unconfigure(JsonObject home, String deviceId) {
        return home.getAsJsonArray("configuredDevices").asList().removeIf(c -> text(c.getAsJsonObject(), "deviceId").equals(deviceId));
    }

    /** The smart home services' envelope: statusCode, responseMessage {message} and dataModel. */
    private static JsonObject smartReply(int status, String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", status);
        JsonObject responseMessage = new JsonObject();
        responseMessage.addProperty("message", message);
        body.add("responseMessage", responseMessage);
        if (data != null) body.add("dataModel", data);
        return body;
    }

    /** The commands a remote request carries: its key, and the packet type reported for "1" and for any other value. */
    private static final String[][] COMMANDS = {{"doorRequest", "DORLR", "DORUR"}, {"hzdLmpReq", "HZRDNR", "HZRDFR"},
            {"prkLmpReq", "LMPFR", "LMPFR"}, {"reqFindMyCar", "FINDCARR", "FINDCARR"}, {"headLmpReq", "HDLMPNR", "HDLMPFR"},
            {"windowReq", "WINDOR", "WINDCR"}, {"sunRoofReq", "SUNROR", "SUNRCR"}, {"remoteEngineReq", "STRER", "STPER"},
            {"climateControl", "CLMTR", "STREXR"}};

    /** The car's status once it has carried out a command: the value sent, and the climate data sent with it. */
    private static void carryOut(JsonObject status, String command, String value, JsonObject data) {
        switch (command) {
            case "doorRequest" -> part(status, "doorLock").addProperty("stsDrLatch", value);
            case "hzdLmpReq" -> part(status, "lampStatus").addProperty("hazardLmp", "1".equals(value) ? 3 : 0);
            case "prkLmpReq" -> part(status, "lampStatus").addProperty("stsParkLmp", value);
            case "headLmpReq" -> part(status, "lampStatus").addProperty("highBeam", value);
            case "windowReq" -> status.addProperty("stsWin", value);
            case "sunRoofReq" -> status.addProperty("sunRoof", value);
            case "remoteEngineReq" -> {
                status.addProperty("ign", value);
                status.remove("latestRemoteEngineStart");
                if ("1".equals(value)) {
                    part(status, "latestRemoteEngineStart").add("timer", data.get("timer"));
                    part(status, "latestRemoteEngineStart").addProperty("startResponseTime", String.valueOf(System.currentTimeMillis()));
                }
            }
            case "climateControl" -> {
                if ("1".equals(value)) {
                    part(status, "climate").addProperty("acStatus", 1);
                    part(status, "climate").add("drvSetTempd", data.get("acTemp"));
                    status.add("frontDefrostSts", data.get("frontDefrost"));
                    status.add("rearDefrostSts", data.get("rearDefrost"));
                } else {
                    part(status, "latestRemoteEngineStart").add("extTimer", data.get("extTimer"));
                    part(status, "latestRemoteEngineStart").addProperty("isExtAccepted", true);
                }
            }
            default -> { }
        }
    }

    private static JsonObject part(JsonObject status, String name) {
        if (!status.has(name)) status.add(name, new JsonObject());
        return status.getAsJsonObject(name);
    }

    /** The stand-in for the car on the remote-service socket of one vin. */
    static final class CarSocket extends WebSocketListener {
        private final Store store;
        private final String vin;

        CarSocket(Store store, String vin) {
            this.store = store;
            this.vin = vin;
        }

        private JsonObject status() {
            return store.first("vehicle_status", s -> vin.equals(text(s, "vin")));
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            JsonObject status = status();
            if (status != null) socket.send(status.toString());
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject request = JsonParser.parseString(text).getAsJsonObject();
            synchronized (store) { // a command's work is seen whole, as a request's is
                carryOutAll(socket, request);
            }
        }

        private void carryOutAll(WebSocket socket, JsonObject request) {
            for (String[] command : COMMANDS) {
                if (!request.has(command[0])) continue;
                String value = request.get(command[0]).getAsString();
                JsonObject record = new JsonObject();
                record.addProperty("vin", vin);
                record.addProperty("request", command[0]);
                record.addProperty("value", value);
                record.addProperty("pktType", "1".equals(value) ? command[1] : command[2]);
                JsonObject data = request.has("data") && request.get("data").isJsonObject() ? request.getAsJsonObject("data") : new JsonObject();
                record.add("data", data);
                store.insert("remote_commands", record);
                socket.send(acknowledgement(1, record));
                JsonObject status = status();
                if (status != null) carryOut(status, command[0], value, data);
                socket.send(acknowledgement(2, record));
                if (status != null) socket.send(status.toString());
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(code, null);
        }

        /** Stage 1: received by the car; stage 2: carried out (pktStatus 1, data without errorCode). */
        private String acknowledgement(int stage, JsonObject record) {
            JsonObject ack = new JsonObject();
            ack.addProperty("acknowledgement", stage);
            ack.addProperty("vin", vin);
            ack.add("pktType", record.get("pktType"));
            ack.addProperty("pktStatus", 1);
            ack.addProperty("pktTime", String.valueOf(System.currentTimeMillis()));
            JsonObject data = new JsonObject();
            data.addProperty("stsResponse", 1);
            ack.add("data", data);
            return ack.toString();
        }
    }

    /** The trips of the request's vehicleId that started between from and to. */
    private static List<JsonObject> usageTrips(Store store, JsonObject request, long from, long to) {
        return store.find("trips", t -> text(t, "vehicleId").equals(text(request, "vehicleId"))
                && t.get("startTime").getAsLong() >= from && t.get("startTime").getAsLong() <= to);
    }

    /** Totals, averages and peaks of the trips, in the report's DataModel shape. */
    private static JsonObject usage(Store store, List<JsonObject> trips, long from, long to) {
        double distance = 0, fuel = 0, seconds = 0;
        int topSpeed = 0, idle = 0, harsh = 0;
        for (JsonObject trip : trips) {
            distance += trip.get("distance").getAsDouble();
            fuel += trip.get("fuelConsumed").getAsDouble();
            seconds += (trip.get("endTime").getAsLong() - trip.get("startTime").getAsLong()) / 1000.0;
            topSpeed = Math.max(topSpeed, trip.get("topSpeed").getAsInt());
            idle += trip.get("idleTime").getAsInt();
            harsh += trip.get("harshAcceleration").getAsInt();
        }
        JsonObject last = trips.get(trips.size() - 1);
        String vin = text(last, "vin");
        JsonObject report = new JsonObject();
        report.addProperty("startTime", String.valueOf(from));
        report.addProperty("endTime", String.valueOf(to));
        report.addProperty("vehicleId", text(last, "vehicleId"));
        report.add("transmissionType", last.get("transmissionType"));
        report.addProperty("distanceCovered", Math.round(distance));
        report.addProperty("fuelfilled", fuel);
        report.addProperty("avgfuelEconomy", fuel > 0 ? Math.round(distance / fuel) : 0);
        report.addProperty("topSpeed", topSpeed);
        report.addProperty("avgSpeed", seconds > 0 ? Math.round(distance * 3600 / seconds) : 0);
        report.addProperty("tripDuration", String.format("%d:%02d", (int) seconds / 3600, (int) seconds / 60 % 60));
        report.addProperty("idletime", idle);
        report.addProperty("idling", idle);
        report.addProperty("acceleration", harsh);
        report.addProperty("alertCount", store.find("alerts", a -> vin.equals(text(a, "vin"))
                && a.get("alertDate").getAsLong() >= from && a.get("alertDate").getAsLong() <= to).size());
        for (String key : new String[] {"ecoScore", "gearUtilization1", "gearUtilization2", "gearUtilization3",
                "gearUtilization4", "gearUtilization5", "gearUtilization6", "gearUtilizationN"}) {
            double sum = 0;
            int count = 0;
            for (JsonObject trip : trips) {
                if (trip.has(key)) {
                    sum += trip.get(key).getAsDouble();
                    count++;
                }
            }
            report.addProperty(key, count > 0 ? Math.round(sum / count) : 0);
        }
        return report;
    }

    /** The user's vehicle (a driver's or manager's: one mapped to them) named by its vin or encrypted vin, or null. */
    private static JsonObject vehicleOf(Store store, JsonObject user, String named) {
        for (JsonElement element : FleetRoutes.fleet(store, user)) {
            JsonObject vehicle = element.getAsJsonObject();
            if (named.equals(text(vehicle, "encryptVin")) || named.equals(text(vehicle, "encrptVin")) || named.equals(text(vehicle, "vin"))) return vehicle;
        }
        return null;
    }

    /** The position that the vin's car reported last, if any. */
    static Optional<JsonObject> lastPosition(Store store, String vin) {
        return store.find("positions", p -> vin.equals(text(p, "vin"))).stream().max(Comparator.comparingLong(p -> p.get("time").getAsLong()));
    }

    /** The vin's live location shares that still run. */
    private static List<JsonObject> liveShares(Store store, String vin) {
        return store.find("location_shares", s -> "fetchShareLocationURL".equals(text(s, "kind")) && vin.equals(text(s, "vin"))
                && s.get("active").getAsBoolean() && s.get("expiresAt").getAsLong() > System.currentTimeMillis());
    }

    /** A one-page PDF of the report's figures, written by hand (text lines in Helvetica). */
    private static byte[] pdf(JsonObject report) {
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd/MM/yyyy").withZone(ZoneId.systemDefault());
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL (Vehicle usage report) '");
        text.append(" (").append(day.format(Instant.ofEpochMilli(Long.parseLong(text(report, "startTime"))))).append(" - ")
                .append(day.format(Instant.ofEpochMilli(Long.parseLong(text(report, "endTime"))))).append(") '");
        for (String key : new String[] {"distanceCovered", "tripDuration", "topSpeed", "avgSpeed", "fuelfilled", "avgfuelEconomy",
                "idletime", "acceleration", "alertCount", "ecoScore"}) {
            text.append(" (").append(key).append(": ").append(text(report, key)).append(") '");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The plain vin of one of the user's vehicles named by its vin or encrypted vin (either spelling of its key). */
    private static String vinOf(JsonObject user, String named) {
        if (user.has("vehicleList")) {
            for (JsonElement vehicle : user.getAsJsonArray("vehicleList")) {
                JsonObject v = vehicle.getAsJsonObject();
                if (named.equals(text(v, "encryptVin")) || named.equals(text(v, "encrptVin"))) return text(v, "vin");
            }
        }
        return named;
    }

    private static double distance(JsonObject place, double latitude, double longitude) {
        return Math.hypot(place.get("latitude").getAsDouble() - latitude, place.get("longitude").getAsDouble() - longitude);
    }

    /** A position in the live track event shape: data.gnssInfo (lat, lon, heading) and data.canData.speed. */
    private static JsonObject trackEvent(String vin, JsonObject position) {
        JsonObject gnss = new JsonObject();
        gnss.add("lat", single(position.get("latitude")));
        gnss.add("lon", single(position.get("longitude")));
        gnss.add("heading", position.get("heading"));
        JsonObject can = new JsonObject();
        can.add("speed", position.get("speed"));
        JsonObject data = new JsonObject();
        data.add("gnssInfo", gnss);
        data.add("canData", can);
        JsonObject event = new JsonObject();
        event.addProperty("vin", vin);
        event.addProperty("timeStamp", String.valueOf(position.get("time").getAsLong()));
        event.add("data", data);
        return event;
    }

    private static JsonArray single(JsonElement value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }

    /** The car's acknowledgement of the vin's running check: accepted (100) or none running (101). */
    private static String acknowledgement(Store store, String vin) {
        JsonObject running = store.first("health_checks", c -> vin.equals(text(c, "vin")) && c.get("active").getAsBoolean());
        JsonObject status = store.first("vehicle_status", c -> vin.equals(text(c, "vin")));
        JsonObject data = new JsonObject();
        data.addProperty("cmdType", "READDTC");
        data.addProperty("resultCode", running != null ? "100" : "101");
        JsonObject packet = new JsonObject();
        packet.addProperty("pktType", "READDTC");
        packet.addProperty("vin", vin);
        packet.addProperty("timeStamp", Instant.now().toString());
        packet.add("data", data);
        JsonObject answer = new JsonObject();
        answer.add("command_acknowledgement", packet);
        answer.addProperty("ignStatus", status != null && status.get("ign").getAsInt() == 1 ? "ON" : "OFF");
        return answer.toString();
    }

    /** The car carries out the vin's running check: done ("-"), or refused with the ignition off. */
    private static String executionResult(Store store, String vin) {
        JsonObject check = store.first("health_checks", c -> vin.equals(text(c, "vin")) && c.get("active").getAsBoolean());
        if (check == null) return "{}";
        JsonObject status = store.first("vehicle_status", c -> vin.equals(text(c, "vin")));
        check.addProperty("active", false);
        check.addProperty("completedAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        check.addProperty("errorResponse", status != null && status.get("ign").getAsInt() == 1 ? "-" : "IGNITION_OFF");
        JsonObject report = store.first("car_diagnostics", c -> vin.equals(text(c, "vin")));
        if (status != null && status.get("ign").getAsInt() == 1 && report != null) check.add("report", report.deepCopy());
        JsonObject shown = check.deepCopy();
        shown.addProperty("id", check.get("id").getAsString());
        return shown.toString();
    }

    /** A socket on which the car pings and then sends one answer. */
    static final class CarAnswer extends WebSocketListener {
        private final String answer;

        CarAnswer(String answer) {
            this.answer = answer;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            // The server readies its writer just after onOpen: ping once it can, then answer.
            RealWebSocket webSocket = (RealWebSocket) socket;
            new Thread(() -> {
                for (int tries = 0; tries < 1000 && webSocket.sentPingCount() == 0; tries++) {
                    webSocket.writePingFrame$okhttp();
                    LockSupport.parkNanos(1_000_000);
                }
                socket.send(answer);
            }).start();
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(code, null);
        }
    }

    /** The answer shape of the emergency-assist calls: statusCode, responseMessage, dataModel. */
    private static JsonObject outcome(int status, String message, JsonElement data) {
        JsonObject responseMessage = new JsonObject();
        responseMessage.addProperty("type", status < 300 ? "SUCCESS" : "FAILURE");
        responseMessage.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", status);
        body.add("responseMessage", responseMessage);
        if (data != null) body.add("dataModel", data);
        return body;
    }

    private static JsonObject contactShown(JsonObject user, JsonObject contact) {
        JsonObject identity = new JsonObject();
        identity.add("ownerMobileNumber", user.get("mobileNumber"));
        identity.add("emergencyContactMobile", contact.get("emergencyContactMobile"));
        JsonObject shown = new JsonObject();
        shown.add("id", contact.get("id"));
        shown.add("isPrimary", contact.get("isPrimary"));
        shown.add("emergencyContactName", contact.get("emergencyContactName"));
        shown.add("emergencyContactMobile", contact.get("emergencyContactMobile"));
        shown.add("emergencyIdentity", identity);
        return shown;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}

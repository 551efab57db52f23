/*
 * Part of the backend stand-in (see Backend): the vehicle's own services. Emergency contacts are
 * rows of table "eassist_contacts" (owner, vehicleId, emergencyContactName, emergencyContactMobile,
 * isPrimary); an SOS with the car's location is recorded in "sos_alerts" with the contacts told.
 * The car and the server that commands it are not rebuilt: a plain stand-in socket
 * (CarSocket) sends the car's status (table "vehicle_status", one row per vin in the status frame's
 * shape), records each remote command (table "remote_commands") and reports it carried out; for a
 * remote health check (table "health_checks") it acknowledges the check and reports its result.
 * The usage report is computed from the car's trips (table "trips": vehicleId, vin, startTime and
 * endTime in epoch ms, distance km, topSpeed, fuelConsumed l, idleTime s, harshAcceleration,
 * ecoScore, transmissionType, gearUtilization1..6/N %) and its alerts (table "alerts"). The car's
 * reported positions are rows of table "positions" (vin, time in epoch ms, latitude, longitude,
 * heading, speed); live tracking streams them as events, and the car's state gives the latest.
 * The weather proxy answers from table "weather" (key, latitude, longitude, weatherText,
 * weatherIcon, temperature in C): the place nearest to a point, and its current conditions.
 * Fleet vehicles with remote AC are rows of table "ac_vehicles" (userId, vehicleId,
 * registrationNumber, model, status 1 on / 2 off); each switch is recorded in "ac_requests".
 * A fleet vehicle's health as its device last reported it is a row of "vehicle_health" (vehicleId,
 * canData {stsFuelLvl, stsEngTemp, stsMIL, stsDoor, stsBattLmp, stsEngOil, stsCELmp}, dtcData).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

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
        backend.on("POST", "iTraMS-webservices/webapi/report/fetchVehicleUsageJsonReport", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            long from = request.get("fromDate").getAsLong(), to = request.get("toDate").getAsLong();
            List<JsonObject> trips = store.find("trips", t -> text(t, "vehicleId").equals(text(request, "vehicleId"))
                    && t.get("startTime").getAsLong() >= from && t.get("startTime").getAsLong() <= to);
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            if (!trips.isEmpty()) body.add("dataModel", usage(store, trips, from, to));
            return Reply.json(body);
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
        backend.on("POST", "location-services/stopTracking", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String vin = text(x.json(), "vin");
            for (JsonObject session : store.find("live_tracking", t -> vin.equals(text(t, "vin")) && t.get("userId").equals(user.get("id")))) {
                store.delete("live_tracking", session.get("id").getAsLong());
            }
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            return Reply.json(body);
        });
        // The stored positions, oldest first, then a keep-alive comment each second for ten minutes.
        backend.on("GET", "location-services/webapi/sse/register/{vin}", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String vin = x.var("vin");
            StringBuilder events = new StringBuilder();
            List<JsonObject> positions = store.find("positions", p -> vin.equals(text(p, "vin")));
            positions.sort((a, b) -> Long.compare(a.get("time").getAsLong(), b.get("time").getAsLong()));
            for (JsonObject position : positions) {
                events.append("id: ").append(position.get("id")).append("\ndata: ").append(trackEvent(vin, position)).append("\n\n");
            }
            int part = Math.max(events.length(), 2);
            String keepAlive = ":".repeat(part - 1) + "\n";
            return new Reply(200, events + keepAlive.repeat(600)).header("Content-Type", "text/event-stream")
                    .throttle(part, 1000);
        });
        backend.on("GET", "location-services/fetchStateVin/{vin}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String vin = vinOf(user, x.var("vin"));
            JsonObject state = new JsonObject();
            state.addProperty("encryptVin", x.var("vin"));
            JsonObject status = store.first("vehicle_status", c -> vin.equals(text(c, "vin")));
            state.addProperty("connected", status != null && status.has("connected") && status.get("connected").getAsInt() == 1);
            state.addProperty("ign", status != null && status.has("ign") && status.get("ign").getAsInt() == 1);
            store.find("positions", p -> vin.equals(text(p, "vin"))).stream()
                    .max((a, b) -> Long.compare(a.get("time").getAsLong(), b.get("time").getAsLong())).ifPresent(latest -> {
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
    }

    /** The commands a remote request carries: its key, and the packet type reported for "1" and "0". */
    private static final String[][] COMMANDS = {{"doorRequest", "DORLR", "DORUR"}, {"hzdLmpReq", "HZRDNR", "HZRDFR"},
            {"prkLampReq", "LMPFR", "LMPFR"}, {"reqFindMyCar", "FINDCARR", "FINDCARR"}};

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
            for (String[] command : COMMANDS) {
                if (!request.has(command[0])) continue;
                String value = request.get(command[0]).getAsString();
                JsonObject record = new JsonObject();
                record.addProperty("vin", vin);
                record.addProperty("request", command[0]);
                record.addProperty("value", value);
                record.addProperty("pktType", "1".equals(value) ? command[1] : command[2]);
                store.insert("remote_commands", record);
                socket.send(acknowledgement(1, record));
                JsonObject status = status();
                if (status != null && command[0].equals("doorRequest")) {
                    if (!status.has("doorLock")) status.add("doorLock", new JsonObject());
                    status.getAsJsonObject("doorLock").addProperty("stsDrLatch", value);
                }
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
            if (count > 0) report.addProperty(key, Math.round(sum / count));
        }
        return report;
    }

    /** The plain vin of one of the user's vehicles named by its vin or encrypted vin. */
    private static String vinOf(JsonObject user, String named) {
        if (user.has("vehicleList")) {
            for (JsonElement vehicle : user.getAsJsonArray("vehicleList")) {
                if (named.equals(text(vehicle.getAsJsonObject(), "encryptVin"))) return text(vehicle.getAsJsonObject(), "vin");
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

/*
 * Part of the backend stand-in (see Backend): fleet operations. Drivers and fleet managers are
 * rows of table "users" (role 2 = driver, 4 = fleet manager) with "owner", the id of the user who
 * added them; their driverId is their row id.
 */
package backend;

import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

final class FleetRoutes {
    private final Store store;

    FleetRoutes(Backend backend) {
        store = backend.store;
        // A new driver's number must not belong to anybody yet.
        backend.on("POST", "iTraMS-webservices/webapi/drivers/verifyContact", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String contact = text(x.json(), "contact");
            if (contact.isEmpty() || store.first("users", u -> contact.equals(text(u, "mobileNumber"))) != null) {
                return Reply.error(406, "Contact already registered");
            }
            return Reply.json(outcome(200, "Contact available", null));
        });
        backend.on("POST", "iTraMS-webservices/webapi/drivers/v2/add", x -> {
            JsonObject owner = x.user();
            if (owner == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String contact = text(request, "contact");
            if (store.first("users", u -> contact.equals(text(u, "mobileNumber"))) != null) {
                return Reply.json(outcome(409, "Contact already registered", null));
            }
            JsonObject member = new JsonObject();
            member.addProperty("mobileNumber", contact);
            member.addProperty("role", request.has("userType") ? request.get("userType").getAsInt() : 2);
            member.add("owner", owner.get("id"));
            for (String field : new String[]{"firstName", "lastName", "email", "secondaryContact", "dob", "dlExpiryDate", "profileName"}) {
                if (request.has(field)) member.add(field, request.get(field));
            }
            member.add("emergencyContacts", request.has("emergencyContacts") ? request.get("emergencyContacts") : new JsonArray());
            member.add("vehicleIds", request.has("vehicleId") ? request.get("vehicleId") : new JsonArray());
            store.insert("users", member);
            member.add("driverId", member.get("id"));
            return Reply.json(outcome(201, "Driver added", null));
        });
        backend.on("POST", "iTraMS-webservices/webapi/drivers/list", x -> {
            JsonObject owner = x.user();
            if (owner == null) return Reply.error(401, "Unauthorized");
            JsonArray drivers = new JsonArray();
            for (JsonObject member : team(owner, 2)) drivers.add(driverShown(member));
            return Reply.json(outcome(200, "Success", drivers));
        });
        // A driver's profile: the driver's own, or one of the owner's drivers.
        backend.on("POST", "iTraMS-webservices/webapi/drivers/profile", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject member = store.get("users", x.json().get("driverId").getAsLong());
            if (member == null || member != user && !text(member, "owner").equals(text(user, "id"))) {
                return Reply.json(outcome(404, "Driver not found", null));
            }
            JsonObject shown = driverShown(member);
            List<String> completed = Arrays.asList("4", "8", "9");
            shown.addProperty("numberOfTrips", store.find("trips", t -> text(t, "driverId").equals(text(member, "id"))
                    && completed.contains(text(t, "tripStatus"))).size());
            return Reply.json(outcome(200, "Success", shown));
        });
        backend.on("POST", "iTraMS-webservices/webapi/drivers/listManager", x -> {
            JsonObject owner = x.user();
            if (owner == null) return Reply.error(401, "Unauthorized");
            JsonArray managers = new JsonArray();
            for (JsonObject member : team(owner, 4)) {
                JsonObject shown = driverShown(member);
                shown.add("managerId", member.get("id"));
                if (member.has("profileName")) shown.add("profileName", member.get("profileName"));
                shown.add("listVehicleId", member.get("vehicleIds"));
                shown.addProperty("numberOfVehilce", member.getAsJsonArray("vehicleIds").size());
                shown.addProperty("mappedWithOwner", true);
                managers.add(shown);
            }
            return Reply.json(outcome(200, "Success", managers));
        });
        // The fleet of the signed-in owner (or the vehicles mapped to a fleet manager), with counts.
        backend.on("POST", "vehicleservice/ownerInfoNew", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray vehicles = fleet(user);
            int notAssigned = 0;
            int selected = 0;
            for (JsonElement vehicle : vehicles) {
                JsonElement favourite = vehicle.getAsJsonObject().get("favourite");
                if (favourite != null && favourite.getAsBoolean()) selected++;
                JsonElement id = vehicle.getAsJsonObject().get("id");
                if (store.first("users", u -> u.has("vehicleIds") && u.getAsJsonArray("vehicleIds").contains(id)) == null) notAssigned++;
            }
            JsonObject data = new JsonObject();
            for (String field : new String[]{"id", "firstName", "lastName", "mobileNumber", "email", "dob", "profileName", "driverId"}) {
                if (user.has(field)) data.add(field, user.get(field));
            }
            data.addProperty("displayName", text(user, "firstName"));
            data.add("vehicleList", vehicles);
            data.addProperty("totalCount", vehicles.size());
            data.addProperty("vehicleCount", vehicles.size());
            data.addProperty("notAssignedCount", notAssigned);
            data.addProperty("selectedVehCount", selected);
            JsonArray fleets = new JsonArray();
            fleets.add(data);
            JsonObject body = new JsonObject();
            body.addProperty("status", "Success");
            body.add("data", fleets);
            return Reply.json(body);
        });
        // The owner is registered as a driver of the own fleet once; the answer names the driverId.
        backend.on("GET", "iTraMS-webservices/webapi/drivers/addAndlistDriver", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            if (!user.has("driverId") || user.get("driverId").getAsInt() == 0) user.add("driverId", user.get("id"));
            JsonObject driver = new JsonObject();
            driver.add("driverId", user.get("driverId"));
            JsonObject body = new JsonObject();
            body.addProperty("status", "Success");
            body.add("dataModel", driver);
            return Reply.json(body);
        });
        // Refer a buyer: the models offered are rows of "vehicle_models" (encryptedId, modelName,
        // modelDescription, modelCode); each referral is a row of "leads".
        backend.on("GET", "requestaccess/leadGeneration/getAllVehicleModel", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonArray models = new JsonArray();
            store.all("vehicle_models").forEach(models::add);
            return Reply.json(outcome(200, "Success", models));
        });
        backend.on("POST", "requestaccess/leadGeneration/savenew", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject lead = x.json();
            String contact = text(lead, "contactDetail");
            JsonObject model = store.first("vehicle_models", m -> text(m, "modelCode").equals(text(lead, "vehicleModel")));
            String refused = model == null ? "LEADGENERATION_FAILED_MODEL_MISMATCH"
                    : contact.equals(text(user, "mobileNumber")) ? "LEADGENERATION_FAILED_SELF_REFFARAL_NOTALLOWED"
                    : store.first("leads", l -> contact.equals(text(l, "contactDetail"))) != null ? "LEADGENERATION_FAILED_ALREADY_REFFERED"
                    : store.first("users", u -> contact.equals(text(u, "mobileNumber"))) != null ? "LEADGENERATION_FAILED_ALREADY_IMAXX_USER"
                    : null;
            JsonObject body = new JsonObject();
            if (refused != null) {
                body.addProperty("statusCode", 500);
                body.addProperty("languageCode", refused);
                return Reply.json(body);
            }
            lead.addProperty("pinCode", "");
            lead.add("vehicleModelDetail", model.get("modelDescription"));
            lead.addProperty("searchConnected", "");
            lead.addProperty("referredById", text(user, "id"));
            lead.addProperty("referredBy", text(user, "firstName"));
            store.insert("leads", lead);
            lead.addProperty("requestId", "LEAD" + text(lead, "id"));
            body.addProperty("statusCode", 200);
            body.add("dataModel", lead);
            return Reply.json(body);
        });
        // Fleet announcements, rows of "announcements" (title, description, createdOn, audience,
        // owner = the fleet's owner, createdBy). An owner addresses everybody, drivers or managers;
        // a manager addresses drivers; each member reads what the fleet's owner side addressed to
        // the member's role, and what the member wrote.
        backend.on("GET", "fleetfeatures/fleetannouncement/getAudience", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray audience = new JsonArray();
            if (role(user) == 1) {
                audience.add("ALL");
                audience.add("DRIVERS");
                audience.add("FLEET_MANAGERS");
            } else if (role(user) == 4) {
                audience.add("DRIVERS");
            }
            JsonObject data = new JsonObject();
            data.add("audience", audience);
            return Reply.json(single(200, "Success", data));
        });
        backend.on("POST", "fleetfeatures/fleetannouncement/createAnnouncement", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String audience = text(request, "audience");
            boolean allowed = role(user) == 1 ? !audience.isEmpty() : role(user) == 4 && audience.equals("DRIVERS");
            if (!allowed || text(request, "title").isEmpty()) return Reply.json(single(400, "Not allowed", null));
            JsonObject announcement = request.deepCopy();
            announcement.add("owner", user.has("owner") ? user.get("owner") : user.get("id"));
            announcement.add("createdById", user.get("id"));
            store.insert("announcements", announcement);
            return Reply.json(single(200, "Announcement created", request));
        });
        backend.on("GET", "fleetfeatures/fleetannouncement/listAnnouncementByUser", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String fleet = text(user, user.has("owner") ? "owner" : "id");
            String addressed = role(user) == 4 ? "FLEET_MANAGERS" : "DRIVERS";
            JsonArray shown = new JsonArray();
            for (JsonObject a : store.find("announcements", a -> text(a, "owner").equals(fleet)
                    && (text(a, "createdById").equals(text(user, "id")) || text(a, "audience").equals("ALL")
                    || text(a, "audience").equals(addressed)))) {
                JsonObject writer = store.get("users", a.get("createdById").getAsLong());
                JsonObject createdBy = new JsonObject();
                createdBy.add("createdById", writer.get("id"));
                createdBy.addProperty("createdByName", text(writer, "firstName"));
                createdBy.addProperty("createdByRoleType", role(writer) == 1 ? "OWNER" : "FLEET_MANAGER");
                JsonObject item = new JsonObject();
                item.add("id", a.get("id"));
                item.add("title", a.get("title"));
                item.add("description", a.get("description"));
                item.add("createdOn", a.get("createdDate"));
                item.add("createdBy", createdBy);
                boolean poll = false;
                for (JsonElement value : a.has("pollValues") ? a.getAsJsonArray("pollValues") : new JsonArray()) {
                    poll |= !value.getAsString().isEmpty();
                }
                item.addProperty("pollEnabled", poll ? 1 : 0);
                shown.add(item);
            }
            return Reply.json(single(200, "Success", shown));
        });
        // Daily vehicle checklist. The checklists that can be asked for are rows of "checklists"
        // (name, type, oemcheckListItems [{id, name, referenceData, unit}]); what a driver fills
        // is kept as a row of "checklist_records" under the fleet's owner.
        backend.on("GET", "fleetfeatures/getcheckpoints/{checklistId}", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject checklist = store.get("checklists", Long.parseLong(x.var("checklistId")));
            if (checklist == null) return Reply.json(single(404, "Checklist not found", null));
            return Reply.json(single(200, "Success", checklist));
        });
        backend.on("POST", "fleetfeatures/saveVehiclechecklist", x -> {
            JsonObject driver = x.user();
            if (driver == null) return Reply.error(401, "Unauthorized");
            JsonObject filled = x.json();
            JsonObject owner = driver.has("owner") ? store.get("users", driver.get("owner").getAsLong()) : driver;
            JsonObject vehicle = null;
            for (JsonElement v : fleet(owner)) {
                if (text(v.getAsJsonObject(), "id").equals(text(filled, "vehicleID"))) vehicle = v.getAsJsonObject();
            }
            if (vehicle == null || store.get("checklists", filled.get("masterChecklistID").getAsLong()) == null) {
                return Reply.json(single(400, "Unknown vehicle or checklist", null));
            }
            JsonObject record = store.get("checklist_records", filled.get("id").getAsLong());
            if (record == null) record = store.insert("checklist_records", new JsonObject());
            for (String field : new String[]{"masterChecklistID", "name", "oem", "overallRemarks", "status", "vehicleCheckListItems"}) {
                record.add(field, filled.get(field));
            }
            record.add("ownerID", owner.get("id"));
            record.add("driverId", driver.get("id"));
            record.add("vehicleID", vehicle.get("id"));
            record.add("vehicleRegistrationNumber", vehicle.get("registrationNumber"));
            record.addProperty("timeStamp", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            for (JsonElement item : record.getAsJsonArray("vehicleCheckListItems")) item.getAsJsonObject().add("vehicleChecklistID", record.get("id"));
            JsonObject saved = record.deepCopy();
            JsonObject vehicleId = new JsonObject();
            vehicleId.add("id", vehicle.get("id"));
            vehicleId.add("reg_num", vehicle.get("registrationNumber"));
            vehicleId.add("fuelType", vehicle.get("fuelType"));
            saved.add("vehicleID", vehicleId);
            return Reply.json(single(200, "Checklist submitted", saved));
        });
        // The owner's records between two days (the times of the two ends are not compared).
        backend.on("GET", "fleetfeatures/getVehiclelisthistory/{id}/{fromdate}/{todate}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String from = x.var("fromdate").substring(0, 10);
            String to = x.var("todate").substring(0, 10);
            JsonArray records = new JsonArray();
            for (JsonObject record : store.find("checklist_records", r -> text(r, "ownerID").equals(x.var("id"))
                    && text(r, "ownerID").equals(text(user, user.has("owner") ? "owner" : "id")))) {
                String day = text(record, "timeStamp").substring(0, 10);
                if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) records.add(record);
            }
            return Reply.json(single(200, "Success", records));
        });
        // The owner's checklist set-up: the checklists offered (each on while the owner's checklist
        // alerts are on), those alerts' switch, and the vehicles whose drivers are asked to fill them.
        backend.on("GET", "fleetfeatures/checklists", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray checklists = new JsonArray();
            for (JsonObject checklist : store.all("checklists")) {
                JsonObject shown = new JsonObject();
                for (String field : new String[]{"id", "name", "type", "frequency"}) shown.add(field, checklist.get(field));
                shown.addProperty("status", checklistAlerts(user) ? 1 : 0);
                checklists.add(shown);
            }
            return Reply.json(single(200, "Success", checklists));
        });
        backend.on("GET", "fleetfeatures/getglobalprefrenece", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject preference = new JsonObject();
            preference.addProperty("GlobalEnable", checklistAlerts(user));
            return Reply.json(single(200, "Success", preference));
        });
        // With enableDisable: the alerts' switch; else each vehicle's preference ([{vehicleID, preference}], 1 asked).
        backend.on("POST", "fleetfeatures/saveChecklistPreference", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            if (x.query("enableDisable") != null) {
                user.addProperty("checklistAlerts", x.query("enableDisable").equals("1"));
                return Reply.json(single(200, "Success", null));
            }
            for (JsonElement element : JsonParser.parseString(x.body()).getAsJsonArray()) {
                JsonObject vehicle = vehicleOf(user, text(element.getAsJsonObject(), "vehicleID"));
                if (vehicle == null) return Reply.json(single(400, "Unknown vehicle", null));
                vehicle.add("checkListPreference", element.getAsJsonObject().get("preference"));
            }
            return Reply.json(single(200, "Success", null));
        });
        // The fleet's vehicles with the driver and fleet manager mapped to each and its checklist preference.
        backend.on("GET", "vehicleservice/myDriverMangerVehicleMapping", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray vehicles = new JsonArray();
            for (JsonElement element : fleet(user)) {
                JsonObject vehicle = element.getAsJsonObject();
                JsonObject shown = new JsonObject();
                shown.add("vehicleId", vehicle.get("id"));
                shown.add("registrationNumber", vehicle.get("registrationNumber"));
                shown.add("fuelType", vehicle.get("fuelType"));
                shown.add("vehicleModel", vehicle.get("modelName"));
                shown.addProperty("checkListPreference", vehicle.has("checkListPreference") ? vehicle.get("checkListPreference").getAsInt() : 0);
                shown.addProperty("enabled", shown.get("checkListPreference").getAsInt() == 1);
                for (JsonObject member : store.find("users", u -> u.has("vehicleIds") && u.getAsJsonArray("vehicleIds").contains(vehicle.get("id")))) {
                    String role = role(member) == 4 ? "manager" : "driver";
                    shown.add(role + "Id", member.get("id"));
                    shown.add(role + "Name", member.get("firstName"));
                }
                vehicles.add(shown);
            }
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            body.addProperty("status", "Success");
            body.add("data", vehicles);
            return Reply.json(body);
        });
        // A filled checklist (its record id) as a PDF page listing the vehicle, the items and the remarks.
        backend.on("GET", "fleetfeatures/download/{checklistId}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject record = store.get("checklist_records", Long.parseLong(x.var("checklistId")));
            if (record == null || !text(record, "ownerID").equals(text(user, user.has("owner") ? "owner" : "id"))) {
                return Reply.json(single(404, "Checklist not found", null));
            }
            List<String> lines = new ArrayList<>(List.of(text(record, "name") + " - " + text(record, "vehicleRegistrationNumber"), text(record, "timeStamp")));
            for (JsonElement item : record.getAsJsonArray("vehicleCheckListItems")) {
                lines.add(text(item.getAsJsonObject(), "name") + ": " + (text(item.getAsJsonObject(), "status").equals("1") ? "OK" : "Not OK"));
            }
            lines.add("Remarks: " + text(record, "overallRemarks"));
            JsonObject pdf = new JsonObject();
            pdf.addProperty("pdf_content", Base64.getEncoder().encodeToString(pdf(lines)));
            return Reply.json(single(200, "Success", pdf));
        });
        // Consignment trips, rows of "trips" (the ConsignmentDataModel the owner saved, with owner,
        // tripNumber and tripStatus: 0 saved, 1 published and scheduled).
        backend.on("POST", "iTraMS-webservices/webapi/trips/addTrip", x -> {
            JsonObject owner = x.user();
            if (owner == null) return Reply.error(401, "Unauthorized");
            JsonObject trip = x.json();
            JsonObject vehicle = vehicleOf(owner, text(trip, "vehId"));
            JsonObject driver = store.first("users", u -> text(u, "id").equals(text(trip, "driverId")) && text(u, "owner").equals(text(owner, "id")));
            if (vehicle == null || driver == null || !trip.has("orders") || trip.getAsJsonArray("orders").isEmpty()) {
                return Reply.json(outcome(400, "AE4014", null));
            }
            long id = trip.has("tripDetailsId") ? trip.get("tripDetailsId").getAsLong() : 0;
            JsonObject saved = id == 0 ? null : store.get("trips", id);
            if (saved != null && !text(saved, "owner").equals(text(owner, "id"))) return Reply.json(outcome(400, "AE4015", null));
            if (saved == null) saved = store.insert("trips", new JsonObject());
            for (String field : trip.keySet()) {
                if (!field.equals("tripDetailsId")) saved.add(field, trip.get(field));
            }
            saved.add("owner", owner.get("id"));
            saved.addProperty("tripNumber", "TRIP" + saved.get("id").getAsLong());
            if (!saved.has("tripStatus")) saved.addProperty("tripStatus", 0);
            JsonArray orders = new JsonArray();
            for (JsonElement order : saved.getAsJsonArray("orders")) {
                JsonObject kept = order.getAsJsonObject();
                if (kept.has("isDeleted") && kept.get("isDeleted").getAsBoolean()) continue;
                kept.addProperty("orderNo", saved.get("tripNumber").getAsString() + "-" + (orders.size() + 1));
                orders.add(kept);
            }
            saved.add("orders", orders);
            JsonObject added = new JsonObject();
            added.add("tripDetailsId", saved.get("id"));
            return Reply.json(outcome(200, "Success", added));
        });
        backend.on("GET", "iTraMS-webservices/webapi/trips/ecosensetripByid", x -> {
            JsonObject owner = x.user();
            if (owner == null) return Reply.error(401, "Unauthorized");
            JsonObject trip = store.get("trips", Long.parseLong(x.query("tripDetailsId")));
            if (trip == null || !text(trip, "owner").equals(text(owner, "id"))) return Reply.json(outcome(404, "Trip not found", null));
            JsonObject shown = trip.deepCopy();
            shown.addProperty("tripDetailsId", text(trip, "id"));
            JsonObject vehicle = vehicleOf(owner, text(trip, "vehId"));
            shown.add("vehicle", vehicle);
            shown.add("driver", driverOf(trip));
            return Reply.json(outcome(200, "Success", shown));
        });
        // Publishing a saved trip schedules it, with the route the owner saw.
        backend.on("POST", "iTraMS-webservices/webapi/trips/tripRoute", x -> {
            JsonObject owner = x.user();
            if (owner == null) return Reply.error(401, "Unauthorized");
            JsonObject route = x.json();
            JsonObject trip = store.get("trips", Long.parseLong(text(route, "tripDetailsId")));
            if (trip == null || !text(trip, "owner").equals(text(owner, "id"))) return Reply.json(outcome(404, "Trip not found", null));
            trip.addProperty("tripStatus", 1);
            trip.add("route", route);
            return Reply.json(outcome(200, "Success", null));
        });
        // The trips with one of the asked statuses, scheduled between the two days if given: an
        // owner's own, or those a driver is to drive.
        backend.on("GET", "iTraMS-webservices/webapi/trips/list", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject owner = user.has("owner") ? store.get("users", user.get("owner").getAsLong()) : user;
            List<String> statuses = Arrays.asList(x.query("tripStatus").split(","));
            String from = day(x.query("startDate")), to = day(x.query("endDate"));
            JsonArray trips = new JsonArray();
            for (JsonObject trip : store.find("trips", t -> text(t, "owner").equals(text(owner, "id"))
                    && (user == owner || text(t, "driverId").equals(text(user, "id")))
                    && statuses.contains(text(t, "tripStatus")))) {
                String when = day(text(trip, "tripScheduledStartTime"));
                if (!from.isEmpty() && when.compareTo(from) < 0 || !to.isEmpty() && when.compareTo(to) > 0) continue;
                JsonObject vehicle = vehicleOf(owner, text(trip, "vehId"));
                JsonObject row = new JsonObject();
                row.addProperty("tripDetailsId", text(trip, "id"));
                for (String field : new String[]{"tripNumber", "tripName", "tripStatus", "tripScheduledStartTime"}) row.add(field, trip.get(field));
                row.add("vehRegNo", vehicle == null ? null : vehicle.get("registrationNumber"));
                row.add("vehicleId", vehicle == null ? null : vehicle.get("id"));
                row.add("driver", driverOf(trip));
                trips.add(row);
            }
            return Reply.json(outcome(200, "Success", trips));
        });
    }

    private static boolean checklistAlerts(JsonObject user) {
        return user.has("checklistAlerts") && user.get("checklistAlerts").getAsBoolean();
    }

    /** A one-page PDF (Helvetica, A4) with the lines one under another. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL");
        for (String line : lines) text.append(" (").append(line.replaceAll("([()\\\\])", "\\\\$1")).append(") '");
        text.append(" ET");
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer <</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String day(String time) {
        return time == null || time.length() < 10 ? "" : time.substring(0, 10);
    }

    private JsonObject vehicleOf(JsonObject user, String id) {
        for (JsonElement vehicle : fleet(user)) {
            if (text(vehicle.getAsJsonObject(), "id").equals(id)) return vehicle.getAsJsonObject();
        }
        return null;
    }

    private JsonObject driverOf(JsonObject trip) {
        JsonObject member = store.get("users", Long.parseLong(text(trip, "driverId")));
        JsonObject driver = new JsonObject();
        driver.add("driverId", member.get("id"));
        driver.add("firstName", member.get("firstName"));
        driver.add("contact", member.get("mobileNumber"));
        return driver;
    }

    private static int role(JsonObject user) {
        return user.has("role") ? user.get("role").getAsInt() : 0;
    }

    /** The announcement services' answer: statusCode, one responseMessage, dataModel. */
    private static JsonObject single(int status, String message, JsonElement data) {
        JsonObject body = outcome(status, message, data);
        body.add("responseMessage", body.getAsJsonArray("responseMessage").get(0));
        return body;
    }

    /** The vehicles a user sees: an owner's own list; a manager's or driver's mapped from the owner's. */
    private JsonArray fleet(JsonObject user) {
        if (!user.has("owner")) return user.has("vehicleList") ? user.getAsJsonArray("vehicleList") : new JsonArray();
        JsonObject owner = store.get("users", user.get("owner").getAsLong());
        JsonArray mapped = new JsonArray();
        JsonArray ids = user.getAsJsonArray("vehicleIds");
        for (JsonElement vehicle : fleet(owner)) {
            if (ids != null && ids.contains(vehicle.getAsJsonObject().get("id"))) mapped.add(vehicle);
        }
        return mapped;
    }

    /** The users that the owner added with the given role. */
    private List<JsonObject> team(JsonObject owner, int role) {
        long ownerId = owner.get("id").getAsLong();
        return store.find("users", u -> u.has("owner") && u.get("owner").getAsLong() == ownerId
                && u.has("role") && u.get("role").getAsInt() == role);
    }

    /** A driver in the DriverDataModel shape; status 1 when a vehicle is mapped to the driver. */
    private static JsonObject driverShown(JsonObject member) {
        JsonObject shown = new JsonObject();
        shown.add("driverId", member.get("id"));
        shown.add("contact", member.get("mobileNumber"));
        for (String field : new String[]{"firstName", "lastName", "email", "secondaryContact", "dob", "dlExpiryDate", "emergencyContacts"}) {
            if (member.has(field)) shown.add(field, member.get(field));
        }
        JsonArray vehicles = member.getAsJsonArray("vehicleIds");
        boolean mapped = vehicles != null && !vehicles.isEmpty() && vehicles.get(0).getAsInt() != 0;
        if (mapped) shown.add("mapppedVehicleId", vehicles.get(0));
        shown.addProperty("status", mapped ? 1 : 0);
        shown.addProperty("isOwner", false);
        return shown;
    }

    /** The fleet services' answer: statusCode, responseMessage as a list, dataModel. */
    private static JsonObject outcome(int status, String message, JsonElement data) {
        JsonObject responseMessage = new JsonObject();
        responseMessage.addProperty("type", status < 300 ? "SUCCESS" : "FAILURE");
        responseMessage.addProperty("message", message);
        JsonArray messages = new JsonArray();
        messages.add(responseMessage);
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", status);
        body.add("responseMessage", messages);
        if (data != null) body.add("dataModel", data);
        return body;
    }

}

/*
 * Part of the backend stand-in (see Backend): fleet operations. Drivers and fleet managers are
 * rows of table "users" (role 2 = driver, 4 = fleet manager) with "owner", the id of the user who
 * added them; their driverId is their row id. Consignment trips are rows of "trips" (owner, vehId,
 * driverId, tripStatus, orders, startedAt and endedAt in epoch ms); what a trip ran is measured
 * from its vehicle's reports (positions, alerts, the car's trip scores). Toll plazas are rows of
 * "toll_plazas".
 */
package backend;

import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

import okhttp3.MultipartReader;
import okio.Buffer;

final class FleetRoutes {
    private final Store store;

    FleetRoutes(Backend backend) {
        store = backend.store;
        // A new driver's number must not belong to anybody yet.
        backend.on("POST", "iTraMS-webservices/webapi/drivers/verifyContact", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String contact = text(x.json(), "contact");
            if (contact.isEmpty() || AccountRoutes.userByMobile(store, contact) != null) {
                return Reply.error(406, "Contact already registered");
            }
            return Reply.json(outcome(200, "Contact available", null));
        });
        backend.on("POST", "iTraMS-webservices/webapi/drivers/v2/add", x -> {
            JsonObject owner = x.user();
            if (owner == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String contact = text(request, "contact");
            if (AccountRoutes.userByMobile(store, contact) != null) {
                return Reply.json(outcome(409, "Contact already registered", null));
            }
            int role = request.has("userType") ? request.get("userType").getAsInt() : 2;
            for (JsonElement vehicle : request.has("vehicleId") ? request.getAsJsonArray("vehicleId") : new JsonArray()) {
                if (vehicle.getAsInt() != 0 && keptByAnother(owner, role, vehicle, null)) {
                    return Reply.json(outcome(406, "Vehicle mapped to another member", null));
                }
            }
            JsonObject member = new JsonObject();
            member.addProperty("mobileNumber", contact);
            member.addProperty("role", role);
            member.add("owner", owner.get("id"));
            for (String field : new String[]{"firstName", "lastName", "email", "secondaryContact", "dob", "dlExpiryDate", "profileName"}) {
                if (request.has(field)) member.add(field, request.get(field));
            }
            member.add("emergencyContacts", request.has("emergencyContacts") ? request.get("emergencyContacts") : new JsonArray());
            member.add("vehicleIds", request.has("vehicleId") ? request.get("vehicleId") : new JsonArray());
            attachImages(member);
            store.insert("users", member);
            member.add("driverId", member.get("id"));
            return Reply.json(outcome(201, "Driver added", null));
        });
        // A driver's or manager's photo (base64 "image") and licence pages (base64 or kept links,
        // "dlImages"), sent before the member is saved: kept as uploads under the member's contact
        // (table "member_images") until the add or edit of that contact takes them.
        backend.on("POST", "iTraMS-webservices/webapi/drivers/addProfilePic", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject images = new JsonObject();
            images.add("contact", request.get("contact"));
            if (!text(request, "image").isEmpty()) images.addProperty("imageUrl", upload(text(request, "image")));
            String[] pages = {"dlLink", "dlLinkPageTwo"};
            JsonArray sent = request.has("dlImages") ? request.getAsJsonArray("dlImages") : new JsonArray();
            for (int i = 0; i < Math.min(sent.size(), 2); i++) images.addProperty(pages[i], upload(sent.get(i).getAsString()));
            store.insert("member_images", images);
            return Reply.json(outcome(201, "Images received", null));
        });
        // Edit a member: one of the owner's (details and mapped vehicles; a vehicle already mapped
        // to another member of the same role is refused with 406), or the user's own profile.
        backend.on("POST", "iTraMS-webservices/webapi/drivers/v2/edit", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject member = store.get("users", request.get("driverId").getAsLong());
            if (member == null || member != user && !text(member, "owner").equals(text(user, "id"))) {
                return Reply.json(outcome(404, "Driver not found", null));
            }
            String contact = text(request, "contact");
            JsonObject other = AccountRoutes.userByMobile(store, contact);
            if (other != null && other != member) {
                return Reply.json(outcome(409, "Contact already registered", null));
            }
            JsonArray vehicles = new JsonArray();
            for (JsonElement id : request.has("vehicleId") ? request.getAsJsonArray("vehicleId") : new JsonArray()) {
                if (id.getAsInt() != 0) vehicles.add(id);
            }
            for (JsonElement vehicle : vehicles) {
                if (member != user && keptByAnother(ownerOf(member), role(member), vehicle, member)) {
                    // The manager form reads the refusal by the HTTP code, the driver form by the body's.
                    return role(member) == 4 ? Reply.error(406, "Vehicle mapped to another member")
                            : Reply.json(outcome(406, "Vehicle mapped to another member", null));
                }
            }
            if (!contact.isEmpty()) member.addProperty("mobileNumber", contact);
            for (String field : new String[]{"firstName", "lastName", "email", "secondaryContact", "dob", "dlExpiryDate", "profileName", "emergencyContacts"}) {
                if (request.has(field)) member.add(field, request.get(field));
            }
            if (member != user) member.add("vehicleIds", vehicles);
            attachImages(member);
            return Reply.json(outcome(201, "Driver updated", null));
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
            shown.add("stateRank", rank(member, true));
            shown.add("averageMaxScore", score(member));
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
        // Unlinking a manager takes the manager out of the owner's team, with the vehicles mapped.
        backend.on("POST", "iTraMS-webservices/webapi/drivers/delete", x -> {
            JsonObject owner = x.user();
            if (owner == null) return Reply.error(401, "Unauthorized");
            long id = x.json().get("managerId").getAsLong();
            JsonObject manager = team(owner, 4).stream().filter(m -> m.get("id").getAsLong() == id).findFirst().orElse(null);
            if (manager == null) return Reply.json(outcome(404, "Manager not found", null));
            manager.remove("owner");
            manager.add("vehicleIds", new JsonArray());
            return Reply.json(outcome(200, "Manager unlinked", null));
        });
        // A vehicle's drivers (mapped to it, or driving one of its trips), each with the status of
        // their latest trip on it (0: none), and the manager keeping it; the manager alone when no
        // driver has it. Both paths answer the same.
        for (String path : new String[]{"vehicleDriverinfoNew", "vehicleDriverinfo"}) {
            backend.on("GET", "vehicleservice/" + path, x -> {
                JsonObject user = x.user();
                if (user == null) return Reply.error(401, "Unauthorized");
                JsonObject vehicle = vehicleOf(user, x.query("vehicleId"));
                if (vehicle == null) return Reply.error(404, "Vehicle not found");
                JsonObject manager = team(ownerOf(user), 4).stream().filter(m -> m.has("vehicleIds") && m.getAsJsonArray("vehicleIds").contains(vehicle.get("id"))).findFirst().orElse(null);
                JsonArray rows = new JsonArray();
                for (JsonObject member : team(ownerOf(user), 2)) {
                    List<JsonObject> trips = store.find("trips", t -> text(t, "vehId").equals(text(vehicle, "id")) && text(t, "driverId").equals(text(member, "id")));
                    if (trips.isEmpty() && !(member.has("vehicleIds") && member.getAsJsonArray("vehicleIds").contains(vehicle.get("id")))) continue;
                    JsonObject row = new JsonObject();
                    row.add("driverId", member.get("id"));
                    row.add("driverContactNo", member.get("mobileNumber"));
                    row.add("driverContactName", member.get("firstName"));
                    row.add("driverImage", member.get("imageUrl"));
                    row.add("tripStatus", trips.isEmpty() ? new JsonPrimitive(0) : trips.get(trips.size() - 1).get("tripStatus"));
                    rows.add(row);
                }
                if (rows.isEmpty()) rows.add(JsonParser.parseString("{tripStatus:0}"));
                for (JsonElement row : rows) {
                    if (manager == null) continue;
                    row.getAsJsonObject().add("managerId", manager.get("id"));
                    row.getAsJsonObject().add("managerName", manager.get("firstName"));
                    row.getAsJsonObject().add("managerProfileName", manager.get("profileName"));
                }
                JsonObject body = new JsonObject();
                body.addProperty("status", "Success");
                body.add("data", rows);
                return Reply.json(body);
            });
        }
        // The owner's vehicles with the manager and the driver each is mapped to and its checklist
        // preference (enabled when it is 1). Each is NOT_ASSIGNED, free to map: the request names no
        // manager, and the picker pre-ticks an edited manager's own among them; the add or edit
        // refuses a vehicle that another member of the role keeps.
        backend.on("GET", "vehicleservice/myDriverMangerVehicleMapping", x -> {
            JsonObject owner = x.user();
            if (owner == null) return Reply.error(401, "Unauthorized");
            JsonArray vehicles = new JsonArray();
            for (JsonElement row : fleet(owner)) {
                JsonObject vehicle = row.getAsJsonObject();
                JsonObject shown = new JsonObject();
                shown.addProperty("checkListPreference", vehicle.has("checkListPreference") ? vehicle.get("checkListPreference").getAsInt() : 0);
                shown.addProperty("enabled", shown.get("checkListPreference").getAsInt() == 1);
                shown.add("vehicleId", vehicle.get("id"));
                shown.add("encriptvehicleId", vehicle.get("vin"));
                shown.add("registrationNumber", vehicle.get("registrationNumber"));
                shown.add("fuelType", vehicle.get("fuelType"));
                shown.add("vehicleModel", vehicle.get("model"));
                for (int role : new int[]{4, 2}) {
                    String kind = role == 4 ? "manager" : "driver";
                    team(owner, role).stream().filter(m -> m.has("vehicleIds") && m.getAsJsonArray("vehicleIds").contains(vehicle.get("id"))).findFirst().ifPresent(m -> {
                        shown.add(kind + "Id", m.get("id"));
                        shown.add(kind + "Name", m.get("firstName"));
                    });
                }
                shown.addProperty("vehicleStatus", "NOT_ASSIGNED");
                vehicles.add(shown);
            }
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            body.addProperty("status", "Success");
            body.add("data", vehicles);
            return Reply.json(body);
        });
        // The fleet of the signed-in owner (or the vehicles mapped to a fleet manager), with counts
        // by consignment status; fleetParamType 1, 2 or 3 lists only the not assigned, in transit
        // or idle vehicles. A vehicle is connected once its car reported a status (vehicle_status).
        backend.on("POST", "vehicleservice/ownerInfoNew", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray fleets = new JsonArray();
            fleets.add(fleetData(user, text(x.json(), "fleetParamType")));
            JsonObject body = new JsonObject();
            body.addProperty("status", "Success");
            body.add("data", fleets);
            return Reply.json(body);
        });
        // The same fleet, alone (utilization).
        backend.on("POST", "vehicleservice/ownerInfo", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject body = new JsonObject();
            body.addProperty("status", "Success");
            body.add("data", fleetData(user, text(x.json(), "fleetParamType")));
            return Reply.json(body);
        });
        // The fleet's totals (vehicles, drivers, completed trips and the distance run on them) and
        // the user's own: the average Maxx score and the rank among the users of the same state.
        backend.on("GET", "vehicleservice/myfleetAchievementNew", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            List<JsonObject> done = completed(user);
            double distance = 0;
            for (JsonObject trip : done) distance += measure(trip).get("distance").getAsDouble();
            JsonObject fleet = new JsonObject();
            fleet.addProperty("noOfFleet", fleet(user).size());
            fleet.addProperty("noOfDrivers", team(ownerOf(user), 2).size());
            fleet.addProperty("totaldistance", distance);
            fleet.addProperty("totalNumberOfTrips", done.size());
            JsonObject mine = new JsonObject();
            mine.addProperty("totaldistance", distance);
            mine.addProperty("totalNumberOfTrips", done.size());
            mine.add("avgMaxxScore", score(user));
            mine.add("stateRank", rank(user, true));
            JsonObject achievement = new JsonObject();
            achievement.add("myfleetachievement", fleet);
            achievement.add("myachievement", mine);
            JsonArray data = new JsonArray();
            data.add(achievement);
            JsonObject body = new JsonObject();
            body.addProperty("status", "Success");
            body.add("data", data);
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
                    : AccountRoutes.userByMobile(store, contact) != null ? "LEADGENERATION_FAILED_ALREADY_IMAXX_USER"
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
            return Reply.json(AlertRoutes.ok(lead));
        });
        // Fleet announcements, rows of "announcements" (title, description, createdDate, audience,
        // pollQuestionType, pollValues, endDate, owner = the fleet's owner, createdById). An owner
        // addresses everybody, drivers or managers; a manager addresses drivers; each member reads
        // what the fleet's owner side addressed to the member's role, and what the member wrote.
        // Comments, reactions and poll votes are rows of "announcement_comments",
        // "announcement_reactions" (likeDislike 1 like, 0 dislike) and "announcement_answers" (pollValId).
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
            return Reply.json(single(200, "Success", announcements(user)));
        });
        backend.on("GET", "fleetfeatures/fleetannouncement/listAnnouncementById/{id}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject a = announcement(user, x.var("id"));
            return Reply.json(a == null ? single(404, "Announcement not found", null) : single(200, "Success", shown(a, user)));
        });
        // Its writer deletes an announcement, with what was said about it; the answer is the list left.
        backend.on("DELETE", "fleetfeatures/fleetannouncement/deleteAnnouncementById/{id}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject a = announcement(user, x.var("id"));
            if (a == null || !text(a, "createdById").equals(text(user, "id"))) return Reply.json(single(404, "Announcement not found", null));
            store.delete("announcements", a.get("id").getAsLong());
            for (String table : new String[]{"announcement_comments", "announcement_reactions", "announcement_answers"}) {
                store.find(table, r -> text(r, "announcementId").equals(text(a, "id"))).forEach(r -> store.delete(table, r.get("id").getAsLong()));
            }
            return Reply.json(single(200, "Announcement deleted", announcements(user)));
        });
        backend.on("GET", "fleetfeatures/fleetannouncement/listCommentsByAnnouncementId", x -> said(x, "announcement_comments"));
        backend.on("GET", "fleetfeatures/fleetannouncement/listReactionByAnnouncementId", x -> said(x, "announcement_reactions"));
        backend.on("POST", "fleetfeatures/fleetannouncement/commentAnnouncement", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            if (announcement(user, text(request, "announcementId")) == null || text(request, "comment").isBlank()) {
                return Reply.json(single(400, "No comment", null));
            }
            JsonObject comment = new JsonObject();
            comment.add("announcementId", request.get("announcementId"));
            comment.add("userId", user.get("id"));
            comment.add("commentValue", request.get("comment"));
            comment.add("commentDate", request.get("commentDate"));
            store.insert("announcement_comments", comment);
            return Reply.json(single(200, "Comment posted", new JsonArray()));
        });
        // One's own comment only; the answer is the comments left.
        backend.on("DELETE", "fleetfeatures/fleetannouncement/deleteCommentById/{id}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject comment = store.get("announcement_comments", Long.parseLong(x.var("id")));
            if (comment == null || !text(comment, "userId").equals(text(user, "id"))) return Reply.json(single(404, "Comment not found", null));
            store.delete("announcement_comments", comment.get("id").getAsLong());
            return Reply.json(single(200, "Comment deleted", rows("announcement_comments", text(comment, "announcementId"), user)));
        });
        // like_dislike 1 likes, 0 dislikes, 2 takes the user's reaction back.
        backend.on("POST", "fleetfeatures/fleetannouncement/reactAnnouncement", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject a = announcement(user, text(request, "announcementId"));
            if (a == null) return Reply.json(single(404, "Announcement not found", null));
            store.find("announcement_reactions", r -> text(r, "announcementId").equals(text(a, "id")) && text(r, "userId").equals(text(user, "id")))
                    .forEach(r -> store.delete("announcement_reactions", r.get("id").getAsLong()));
            int code = request.get("like_dislike").getAsInt();
            if (code == 0 || code == 1) {
                JsonObject reaction = new JsonObject();
                reaction.add("announcementId", a.get("id"));
                reaction.add("userId", user.get("id"));
                reaction.addProperty("likeDislike", code);
                reaction.addProperty("commentDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                store.insert("announcement_reactions", reaction);
            }
            return Reply.json(single(200, "Success", shown(a, user)));
        });
        // A vote while the poll is open: answered 2 chooses the option (a single-selection poll keeps one), 1 takes it back.
        backend.on("POST", "fleetfeatures/fleetannouncement/answerAnnouncementById", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject answer = x.json().getAsJsonObject("answer");
            JsonObject a = announcement(user, text(answer, "announcementId"));
            JsonObject poll = a == null ? null : shown(a, user);
            if (poll == null || !poll.has("pollEnabled") || poll.get("pollEnabled").getAsInt() != 1) {
                return Reply.json(single(400, "The poll is closed", null));
            }
            boolean single = a.get("pollQuestionType").getAsInt() == 0;
            store.find("announcement_answers", r -> text(r, "announcementId").equals(text(a, "id")) && text(r, "userId").equals(text(user, "id"))
                    && (single || text(r, "pollValId").equals(text(answer, "pollValueId")))).forEach(r -> store.delete("announcement_answers", r.get("id").getAsLong()));
            if (answer.get("answered").getAsInt() == 2) {
                JsonObject vote = new JsonObject();
                vote.add("announcementId", a.get("id"));
                vote.add("userId", user.get("id"));
                vote.add("pollValId", answer.get("pollValueId"));
                store.insert("announcement_answers", vote);
            }
            return Reply.json(single(200, "Success", shown(a, user)));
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
                if (!kept.has("orderId")) kept.addProperty("orderId", saved.get("id").getAsLong() * 100 + orders.size() + 1);
                if (!kept.has("orderStatus")) kept.addProperty("orderStatus", 1);
                orders.add(kept);
            }
            saved.add("orders", orders);
            JsonObject added = new JsonObject();
            added.add("tripDetailsId", saved.get("id"));
            return Reply.json(outcome(200, "Success", added));
        });
        // A trip as its owner or its driver sees it, with its vehicle and driver.
        for (String path : new String[]{"ecosensetripByid", "tripByid"}) {
            backend.on("GET", "iTraMS-webservices/webapi/trips/" + path, x -> {
                JsonObject user = x.user();
                if (user == null) return Reply.error(401, "Unauthorized");
                JsonObject trip = tripOf(user, x.query("tripDetailsId"));
                if (trip == null) return Reply.json(outcome(404, "Trip not found", null));
                JsonObject shown = trip.deepCopy();
                shown.addProperty("tripDetailsId", text(trip, "id"));
                shown.add("vehicle", vehicleOf(ownerOf(user), text(trip, "vehId")));
                shown.add("driver", driverOf(trip));
                return Reply.json(outcome(200, "Success", shown));
            });
        }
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
                row.add("encryptedVehicleId", vehicle == null ? null : vehicle.get("encrptVin"));
                row.add("driver", driverOf(trip));
                row.addProperty("ecosense", trip.has("ecosense") && trip.get("ecosense").getAsBoolean());
                trips.add(row);
            }
            return Reply.json(outcome(200, "Success", trips));
        });
        // The driver starts (tripStatus 2) or ends (4) the trip; it ends only once every order is
        // dropped.
        backend.on("POST", "iTraMS-webservices/webapi/trips/startOrEndTrip", x -> {
            JsonObject driver = x.user();
            if (driver == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject trip = tripOf(driver, text(request, "tripDetailsId"));
            if (trip == null || role(driver) != 2) return Reply.json(outcome(404, "Trip not found", null));
            int status = request.get("tripStatus").getAsInt();
            for (JsonElement order : trip.getAsJsonArray("orders")) {
                if (status == 4 && order.getAsJsonObject().get("orderStatus").getAsInt() != 3) {
                    return Reply.json(outcome(500, "Deliver every order before ending the trip", null));
                }
            }
            trip.addProperty("tripStatus", status);
            trip.addProperty(status == 2 ? "startedAt" : "endedAt", System.currentTimeMillis());
            return Reply.json(outcome(200, status == 2 ? "Trip started" : "Trip ended", null));
        });
        // The driver picks up (isPickUp true: orderStatus 2) or drops (3) the trip's orders.
        backend.on("POST", "iTraMS-webservices/webapi/trips/startOrEndOrder", x -> {
            JsonObject driver = x.user();
            if (driver == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject trip = tripOf(driver, text(request, "tripDetailsId"));
            if (trip == null || role(driver) != 2 || !text(trip, "tripStatus").matches("[23]")) return Reply.json(outcome(404, "Trip not running", null));
            for (JsonElement sent : request.getAsJsonArray("orders")) {
                JsonObject order = orderOf(trip, text(sent.getAsJsonObject(), "orderId"));
                if (order == null) return Reply.json(outcome(404, "Order not found", null));
                order.addProperty("orderStatus", "true".equals(x.query("isPickUp")) ? 2 : 3);
            }
            trip.addProperty("tripStatus", 3);
            return Reply.json(outcome(200, "Order updated", null));
        });
        // Where the driver uploads the two proof photos of a pick-up (isPickUp 1) or drop (2); the
        // order keeps their addresses.
        backend.on("GET", "iTraMS-webservices/webapi/trips/documents/url", x -> {
            JsonObject driver = x.user();
            if (driver == null) return Reply.error(401, "Unauthorized");
            JsonObject trip = tripOf(driver, x.query("tripId"));
            JsonObject order = trip == null ? null : orderOf(trip, x.query("orderId"));
            if (order == null) return Reply.json(outcome(404, "Order not found", null));
            String stop = x.query("isPickUp").equals("1") ? "pickup" : "drop";
            JsonObject urls = new JsonObject();
            urls.addProperty("imageOneUrl", DiaryRoutes.uploadUrl("consignments/" + text(order, "orderId") + "-" + stop + "-1"));
            urls.addProperty("imageTwoUrl", DiaryRoutes.uploadUrl("consignments/" + text(order, "orderId") + "-" + stop + "-2"));
            order.add(stop + "Images", urls);
            return Reply.json(outcome(200, "Success", urls));
        });
        backend.on("POST", "iTraMS-webservices/webapi/trips/addFeedback", x -> {
            JsonObject driver = x.user();
            if (driver == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject trip = tripOf(driver, text(request, "tripDetailsId"));
            if (trip == null) return Reply.json(outcome(404, "Trip not found", null));
            trip.add("feedback", request.get("feedback"));
            return Reply.json(outcome(200, "Feedback saved", request));
        });
        // A trip's run as its vehicle reported it (see measure), with the trip's id.
        backend.on("GET", "iTraMS-webservices/webapi/trips/getTripSummary", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject trip = tripOf(user, x.query("tripId"));
            if (trip == null) return Reply.json(outcome(404, "Trip not found", null));
            JsonObject summary = measure(trip);
            summary.addProperty("tripId", text(trip, "id"));
            summary.add("tripRouteWithColorCode", summary.get("tripRoute"));
            return Reply.json(outcome(200, "Success", summary));
        });
        // The pick-up (isPickUp 1) or drop (2) of one order of a trip: its customer, address, type
        // and the proof photos the driver uploaded.
        backend.on("GET", "iTraMS-webservices/webapi/trips/getTripSummary/userProfile", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject trip = tripOf(user, x.query("tripId"));
            JsonObject order = trip == null || !text(trip, "vehId").equals(x.query("vehicleId")) ? null : orderOf(trip, x.query("orderId"));
            if (order == null) return Reply.json(outcome(404, "Order not found", null));
            String stop = x.query("isPickUp").equals("1") ? "pickup" : "drop";
            JsonObject point = order.getAsJsonObject(stop);
            JsonObject shown = order.has(stop + "Images") ? order.getAsJsonObject(stop + "Images").deepCopy() : new JsonObject();
            shown.add("contactName", point.get("customerName"));
            shown.add("contactNumber", point.get("customerContactNumber"));
            shown.add("contactAddress", point.get("address"));
            shown.add("consignmentType", order.get("consignmentType"));
            return Reply.json(outcome(200, "Success", shown));
        });
        // The days with a scheduled trip, the owner's (isOwner 1) or the driver's, in one month
        // (year and month 0: any), as the text of a list.
        backend.on("GET", "iTraMS-webservices/webapi/trips/getCalanderView", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String month = x.query("year").equals("0") ? "" : String.format("%s-%02d", x.query("year"), Integer.parseInt(x.query("month")));
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject trip : store.find("trips", t -> text(t, "tripStatus").equals("1") && text(t, "owner").equals(text(ownerOf(user), "id"))
                    && (x.query("isOwner").equals("1") || text(t, "driverId").equals(text(user, "id"))))) {
                if (day(text(trip, "tripScheduledStartTime")).startsWith(month)) days.add(day(text(trip, "tripScheduledStartTime")));
            }
            return Reply.json(outcome(200, "Success", new JsonPrimitive("[" + String.join(",", days) + "]")));
        });
        // The toll plazas along a route (multipart: polyline, encoded at precision 5, src_lat,
        // src_lon): rows of "toll_plazas" (name, stretch, lat, lng, fees [{single, returnfare,
        // monthly}]) within 1 km of a leg of the route, in the order the route meets them.
        backend.on("POST", "hdelight/bosch/get-tolls-along-route", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String type = x.header("Content-Type");
            String polyline = "";
            try (MultipartReader reader = new MultipartReader(new Buffer().write(x.bytes()), type.substring(type.indexOf("boundary=") + 9))) {
                for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                    if (part.headers().get("Content-Disposition").contains("name=\"polyline\"")) polyline = part.body().readUtf8();
                }
            }
            List<double[]> route = decode(polyline);
            JsonArray tolls = new JsonArray();
            for (int leg = 1; leg < route.size(); leg++) {
                for (JsonObject plaza : store.all("toll_plazas")) {
                    if (!tolls.contains(plaza) && nearLeg(route.get(leg - 1), route.get(leg), plaza.get("lat").getAsDouble(), plaza.get("lng").getAsDouble())) tolls.add(plaza);
                }
            }
            JsonObject body = new JsonObject();
            body.add("data", tolls);
            body.addProperty("message", tolls.size() + " tolls");
            return Reply.json(body);
        });
        // Leaderboard: the drivers of the user's fleet with their average Maxx score and their rank
        // in their fleet (an owner's, or a manager's sub-fleet), the country and their state; and
        // the user's own national and state rank.
        backend.on("GET", "fleetfeatures/leaderboard/tripDetails", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray drivers = new JsonArray();
            for (JsonObject driver : team(ownerOf(user), 2)) {
                JsonObject fleet = fleetOf(driver);
                JsonObject shown = new JsonObject();
                shown.add("driverName", driver.get("firstName"));
                shown.add("avgScore", score(driver));
                shown.add("fleetName", fleet.has("profileName") ? fleet.get("profileName") : fleet.get("firstName"));
                shown.add("fleetManagerName", fleet.get("firstName"));
                shown.addProperty("ownermanagerflag", role(fleet) == 4 ? 4 : 1);
                shown.add("fleetRank", rankIn(driver, team(ownerOf(user), 2).stream().filter(d -> fleetOf(d) == fleet).collect(Collectors.toList())));
                shown.add("nationalRankDriver", rank(driver, false));
                shown.add("stateRankDriver", rank(driver, true));
                drivers.add(shown);
            }
            JsonObject ranking = new JsonObject();
            ranking.add("driverRanking", drivers);
            ranking.add("nationalRank", rank(user, false));
            ranking.add("stateRank", rank(user, true));
            return Reply.json(single(200, "Success", ranking));
        });
        // The Maxx score of each of the user's completed trips that has one.
        backend.on("GET", "fleetfeatures/leaderboard/driverRanking", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray scores = new JsonArray();
            for (JsonObject trip : completed(user)) {
                JsonElement eco = measure(trip).get("ecoScore");
                if (eco.isJsonNull()) continue;
                JsonObject item = new JsonObject();
                item.addProperty("tripEndDate", LocalDateTime.ofInstant(Instant.ofEpochMilli(trip.get("endedAt").getAsLong()), ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
                item.addProperty("tripDetailsId", text(trip, "id"));
                item.add("ecoScore", eco);
                scores.add(item);
            }
            return Reply.json(single(200, "Success", scores));
        });
        // What a user shares: distance and time driven on completed trips, and the ranks.
        backend.on("GET", "fleetfeatures/leaderboard/maxxScore/history", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            double distance = 0, hours = 0;
            for (JsonObject trip : completed(user)) {
                JsonObject run = measure(trip);
                distance += run.get("distance").getAsDouble();
                hours += run.get("duration").getAsDouble();
            }
            JsonObject shared = new JsonObject();
            shared.addProperty("total_distance", Math.round(distance));
            shared.addProperty("trip_duration", String.format("%02d:%02d", (int) hours, Math.round(hours * 60) % 60));
            shared.add("national_rank", rank(user, false));
            shared.add("state_rank", rank(user, true));
            if (role(user) == 2) shared.add("fleet_rank", rankIn(user, team(ownerOf(user), 2).stream().filter(d -> fleetOf(d) == fleetOf(user)).collect(Collectors.toList())));
            JsonArray data = new JsonArray();
            data.add(shared);
            return Reply.json(single(200, "Success", data));
        });
        // Utilization of the chosen vehicles (vehicleIds "7, 8") between two local times
        // ("yyyy-MM-dd HH:mm:ss"): hours run on consignment trips (measure) and per consignment
        // type, and from the car's own trips (vin, startTime, endTime, distance km, fuelConsumed l,
        // idleTime s) the hours run without a consignment, the hours standing and the fuel economy.
        backend.on("GET", "iTraMS-webservices/webapi/report/fleetUtilization", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            long from = AlertRoutes.millis(x.query("startDate"));
            long to = AlertRoutes.millis(x.query("endDate"));
            List<String> ids = Arrays.asList(x.query("vehicleIds").split(",\\s*"));
            double onTrips = 0, driven = 0, idle = 0, distance = 0, fuel = 0;
            TreeMap<Integer, double[]> byType = new TreeMap<>();
            for (JsonObject trip : store.find("trips", t -> ids.contains(text(t, "vehId")) && text(t, "owner").equals(text(ownerOf(user), "id"))
                    && t.has("startedAt") && t.get("startedAt").getAsLong() >= from && t.get("startedAt").getAsLong() <= to)) {
                JsonObject run = measure(trip);
                onTrips += run.get("duration").getAsDouble();
                for (int type : trip.getAsJsonArray("orders").asList().stream().map(o -> o.getAsJsonObject().get("consignmentType").getAsInt()).distinct().collect(Collectors.toList())) {
                    double[] sum = byType.computeIfAbsent(type, k -> new double[2]);
                    sum[0] += run.get("duration").getAsDouble();
                    sum[1] += run.get("distance").getAsDouble();
                }
            }
            for (String id : ids) {
                JsonObject vehicle = vehicleOf(ownerOf(user), id);
                for (JsonObject car : vehicle == null ? List.<JsonObject>of() : store.find("trips", t -> t.has("fuelConsumed") && text(t, "vin").equals(text(vehicle, "vin"))
                        && t.get("startTime").getAsLong() >= from && t.get("startTime").getAsLong() <= to)) {
                    driven += (car.get("endTime").getAsLong() - car.get("startTime").getAsLong()) / 3_600_000.0;
                    idle += car.get("idleTime").getAsDouble() / 3600;
                    distance += car.get("distance").getAsDouble();
                    fuel += car.get("fuelConsumed").getAsDouble();
                }
            }
            JsonArray types = new JsonArray();
            byType.forEach((type, sum) -> {
                JsonObject shipped = new JsonObject();
                shipped.addProperty("type", type);
                shipped.addProperty("languageId", String.valueOf(type)); // the category's label: consignment types and labels share their ids
                shipped.addProperty("duration", Math.round(sum[0]));
                shipped.addProperty("distanceCovered", Math.round(sum[1]));
                types.add(shipped);
            });
            JsonObject summary = new JsonObject();
            summary.addProperty("totalVehicles", ids.size());
            summary.addProperty("runningWithConsignment", Math.round(onTrips));
            summary.addProperty("runningWithOutConsignment", Math.max(0, Math.round(driven - onTrips)));
            summary.addProperty("idleTime", Math.round(idle));
            summary.addProperty("averageFuelEconomy", fuel > 0 ? Math.round(distance / fuel * 10) / 10.0 : 0);
            summary.addProperty("distanceCovered", distance);
            summary.addProperty("fromDate", x.query("startDate"));
            summary.addProperty("toDate", x.query("endDate"));
            summary.addProperty("lastUpdated", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            summary.addProperty("totalConsignmentShippingHours", Math.round(onTrips));
            summary.add("consignmentSummary", types);
            return Reply.json(AlertRoutes.ok(summary));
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

    /** Stores a base64 image as an upload and gives its address; a link already kept stays as it is. */
    private String upload(String image) {
        if (image.startsWith("http")) return image;
        JsonObject upload = new JsonObject();
        upload.addProperty("url", DiaryRoutes.uploadUrl("members/" + UUID.randomUUID()));
        upload.addProperty("contentType", "image/jpeg");
        upload.addProperty("bytes", image);
        return store.insert("uploads", upload).get("url").getAsString();
    }

    /** Gives the member the images last sent for the member's contact. */
    private void attachImages(JsonObject member) {
        for (JsonObject images : store.find("member_images", i -> text(i, "contact").equals(text(member, "mobileNumber")))) {
            for (String field : new String[]{"imageUrl", "dlLink", "dlLinkPageTwo"}) {
                if (images.has(field)) member.add(field, images.get(field));
            }
            store.delete("member_images", images.get("id").getAsLong());
        }
    }

    private static JsonObject orderOf(JsonObject trip, String orderId) {
        for (JsonElement order : trip.getAsJsonArray("orders")) {
            if (text(order.getAsJsonObject(), "orderId").equals(orderId)) return order.getAsJsonObject();
        }
        return null;
    }

    /** The trip with the given id when the user owns it or drives it; null otherwise. */
    private JsonObject tripOf(JsonObject user, String id) {
        JsonObject trip = id == null ? null : store.get("trips", Long.parseLong(id));
        return trip == null || !text(trip, "owner").equals(text(ownerOf(user), "id"))
                || role(user) == 2 && !text(trip, "driverId").equals(text(user, "id")) ? null : trip;
    }

    private JsonObject ownerOf(JsonObject user) {
        return user.has("owner") ? store.get("users", user.get("owner").getAsLong()) : user;
    }

    /** A user's fleet with its counts, listing the vehicles of one state (type 1, 2 or 3) or all. */
    private JsonObject fleetData(JsonObject user, String type) {
        List<String> statuses = Arrays.asList("", "NOT_ASSIGNED", "IN_TRANSIT", "NOT_AVAILABLE");
        int[] counts = new int[4];
        int selected = 0;
        JsonArray vehicles = new JsonArray();
        JsonArray fleet = fleet(user);
        for (JsonElement row : fleet) {
            JsonObject vehicle = row.getAsJsonObject().deepCopy();
            if (!vehicle.has("favourite")) vehicle.addProperty("favourite", false);
            JsonObject state = store.first("vehicle_status", c -> text(c, "vin").equals(text(vehicle, "vin")));
            if (state != null && state.has("odoMeter")) vehicle.add("odometer", state.get("odoMeter")); // as the car last reported it
            vehicle.addProperty("connected", state != null);
            vehicle.addProperty("ign", state != null && state.get("ign").getAsInt() == 1);
            VehicleRoutes.lastPosition(store, text(vehicle, "vin")).ifPresent(last -> { // the position the car reported last
                vehicle.add("latitude", last.get("latitude"));
                vehicle.add("longitude", last.get("longitude"));
            });
            if (vehicle.get("favourite").getAsBoolean()) selected++;
            String status = consignmentStatus(store, vehicle);
            vehicle.addProperty("consignmentStatus", status);
            counts[statuses.indexOf(status)]++;
            if (type.isEmpty() || type.equals("0") || statuses.get(Integer.parseInt(type)).equals(status)) vehicles.add(vehicle);
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "firstName", "lastName", "mobileNumber", "email", "dob", "profileName", "driverId"}) {
            if (user.has(field)) data.add(field, user.get(field));
        }
        data.addProperty("displayName", text(user, "firstName"));
        data.add("vehicleList", vehicles);
        data.addProperty("totalCount", fleet.size());
        data.addProperty("vehicleCount", fleet.size());
        data.addProperty("notAssignedCount", counts[1]);
        data.addProperty("inTransitCount", counts[2]);
        data.addProperty("idleCount", counts[3]);
        data.addProperty("selectedVehCount", selected);
        return data;
    }

    /** IN_TRANSIT on a running trip (status 2 or 3), else NOT_AVAILABLE where the owner marked it so, else NOT_ASSIGNED. */
    static String consignmentStatus(Store store, JsonObject vehicle) {
        return store.first("trips", t -> text(t, "vehId").equals(text(vehicle, "id"))
                && Arrays.asList("2", "3").contains(text(t, "tripStatus"))) != null ? "IN_TRANSIT"
                : "NOT_AVAILABLE".equals(text(vehicle, "consignmentStatus")) ? "NOT_AVAILABLE" : "NOT_ASSIGNED";
    }

    /** The completed trips (status 4, 8 or 9) that a user drove, or of the vehicles a user keeps. */
    private List<JsonObject> completed(JsonObject user) {
        JsonArray vehicles = fleet(user);
        return store.find("trips", t -> Arrays.asList("4", "8", "9").contains(text(t, "tripStatus"))
                && text(t, "owner").equals(text(ownerOf(user), "id")) && (role(user) == 2 ? text(t, "driverId").equals(text(user, "id"))
                : vehicles.contains(vehicleOf(ownerOf(user), text(t, "vehId")))));
    }

    /** The average Maxx score of a user's completed trips; null when none has a score. */
    private JsonElement score(JsonObject user) {
        double sum = 0;
        int scored = 0;
        for (JsonObject trip : completed(user)) {
            JsonElement eco = measure(trip).get("ecoScore");
            if (eco.isJsonNull()) continue;
            sum += eco.getAsDouble();
            scored++;
        }
        return scored == 0 ? JsonNull.INSTANCE : new JsonPrimitive(Math.round(sum / scored * 10) / 10.0);
    }

    /** The fleet a driver runs in: the manager keeping the driver's vehicle, or the owner. */
    private JsonObject fleetOf(JsonObject driver) {
        JsonObject owner = ownerOf(driver);
        JsonArray mapped = driver.has("vehicleIds") ? driver.getAsJsonArray("vehicleIds") : new JsonArray();
        return team(owner, 4).stream().filter(m -> m.has("vehicleIds") && m.getAsJsonArray("vehicleIds").asList().stream()
                .anyMatch(mapped::contains)).findFirst().orElse(owner);
    }

    /** A user's place by average score among the given users; null unscored. */
    private JsonElement rankIn(JsonObject user, List<JsonObject> among) {
        JsonElement mine = score(user);
        if (mine.isJsonNull()) return JsonNull.INSTANCE;
        return new JsonPrimitive(1 + among.stream().map(this::score).filter(s -> !s.isJsonNull() && s.getAsDouble() > mine.getAsDouble()).count());
    }

    /** A user's place by average score among the users of the same role (and state); null unscored. */
    private JsonElement rank(JsonObject user, boolean sameState) {
        return rankIn(user, store.find("users", u -> role(u) == role(user) && (!sameState || text(u, "state").equals(text(user, "state")))));
    }

    /**
     * A started trip's run, from what its vehicle reported between startedAt and endedAt (epoch ms;
     * now while it runs): the positions (distance in km, hours driven, minutes standing, speeds in
     * km/h, the route as an encoded polyline), the alerts by type (latitude, longitude), and the
     * Maxx score of the car's trips.
     */
    private JsonObject measure(JsonObject trip) {
        JsonObject vehicle = vehicleOf(store.get("users", trip.get("owner").getAsLong()), text(trip, "vehId"));
        String vin = vehicle == null ? "" : text(vehicle, "vin");
        long from = trip.has("startedAt") ? trip.get("startedAt").getAsLong() : Long.MAX_VALUE;
        long to = trip.has("endedAt") ? trip.get("endedAt").getAsLong() : System.currentTimeMillis();
        List<JsonObject> points = store.find("positions", p -> vin.equals(text(p, "vin"))
                && p.get("time").getAsLong() >= from && p.get("time").getAsLong() <= to);
        points.sort((a, b) -> Long.compare(a.get("time").getAsLong(), b.get("time").getAsLong()));
        double distance = 0, idle = 0, top = 0;
        long lastLat = 0, lastLng = 0;
        StringBuilder route = new StringBuilder();
        for (int i = 0; i < points.size(); i++) {
            JsonObject p = points.get(i);
            double speed = p.has("speed") ? p.get("speed").getAsDouble() : 0;
            top = Math.max(top, speed);
            if (i > 0) {
                JsonObject q = points.get(i - 1);
                distance += TripRoutes.km(q.get("latitude").getAsDouble(), q.get("longitude").getAsDouble(),
                        p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
                if (speed == 0) idle += (p.get("time").getAsLong() - q.get("time").getAsLong()) / 1000.0;
            }
            long lat = Math.round(p.get("latitude").getAsDouble() * 1e5), lng = Math.round(p.get("longitude").getAsDouble() * 1e5);
            polyline(route, lat - lastLat);
            polyline(route, lng - lastLng);
            lastLat = lat;
            lastLng = lng;
        }
        double seconds = points.size() < 2 ? 0 : (points.get(points.size() - 1).get("time").getAsLong() - points.get(0).get("time").getAsLong()) / 1000.0;
        double eco = 0;
        List<JsonObject> scored = store.find("trips", t -> t.has("ecoScore") && vin.equals(text(t, "vin"))
                && t.get("startTime").getAsLong() >= from && t.get("startTime").getAsLong() <= to);
        for (JsonObject car : scored) eco += car.get("ecoScore").getAsDouble();
        JsonObject run = new JsonObject();
        run.addProperty("distance", Math.round(distance * 10) / 10.0);
        run.addProperty("duration", seconds / 3600);
        run.addProperty("idleTime", idle / 60);
        run.addProperty("maxSpeed", top);
        run.addProperty("avgSpeed", seconds > 0 ? Math.round(distance * 3600 / seconds * 10) / 10.0 : 0);
        List<JsonObject> alerts = store.find("alerts", a -> vin.equals(text(a, "vin"))
                && a.get("alertDate").getAsLong() >= from && a.get("alertDate").getAsLong() <= to);
        run.addProperty("noOfAlert", alerts.size());
        JsonArray summaries = new JsonArray();
        for (JsonObject alert : alerts) {
            JsonObject summary = null;
            for (JsonElement kept : summaries) if (kept.getAsJsonObject().get("alertType").equals(alert.get("alertType"))) summary = kept.getAsJsonObject();
            if (summary == null) {
                summaries.add(summary = new JsonObject());
                summary.add("alertType", alert.get("alertType"));
                summary.addProperty("alertCount", 0);
                summary.add("tripAlertDetails", new JsonArray());
            }
            JsonObject where = new JsonObject();
            where.add("lat", alert.get("latitude"));
            where.add("lon", alert.get("longitude"));
            JsonObject detail = new JsonObject();
            detail.add("alertId", alert.get("id"));
            detail.add("timestamp", alert.get("alertDate"));
            detail.add("gnssInfos", where);
            summary.addProperty("alertCount", summary.get("alertCount").getAsInt() + 1);
            summary.getAsJsonArray("tripAlertDetails").add(detail);
        }
        run.add("alertSummaries", summaries);
        run.add("ecoScore", scored.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(Math.round(eco / scored.size())));
        run.addProperty("tripRoute", route.toString());
        return run;
    }

    /** The points of an encoded polyline (precision 5), as latitude and longitude. */
    private static List<double[]> decode(String polyline) {
        List<double[]> points = new ArrayList<>();
        long[] value = new long[2];
        for (int i = 0, k = 0; i < polyline.length(); k = 1 - k) {
            long result = 0;
            int shift = 0, b;
            do {
                b = polyline.charAt(i++) - 63;
                result |= (long) (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            value[k] += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            if (k == 1) points.add(new double[]{value[0] / 1e5, value[1] / 1e5});
        }
        return points;
    }

    /** Whether a point lies within 1 km of the leg from a to b (flat, at the leg's latitude). */
    private static boolean nearLeg(double[] a, double[] b, double latitude, double longitude) {
        double scale = Math.cos(Math.toRadians(a[0])) * 111.32, degree = 110.57;
        double bx = (b[1] - a[1]) * scale, by = (b[0] - a[0]) * degree, px = (longitude - a[1]) * scale, py = (latitude - a[0]) * degree;
        double length = bx * bx + by * by;
        double t = length == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / length));
        return Math.hypot(px - t * bx, py - t * by) <= 1;
    }

    /** Appends one value in the encoded polyline format. */
    private static void polyline(StringBuilder out, long value) {
        long rest = value < 0 ? ~(value << 1) : value << 1;
        while (rest >= 0x20) {
            out.append((char) ((0x20 | (rest & 0x1f)) + 63));
            rest >>= 5;
        }
        out.append((char) (rest + 63));
    }

    /** The announcements the user reads: the fleet's owner side addressed them to everybody or the user's role, or the user wrote them. */
    private JsonArray announcements(JsonObject user) {
        JsonArray shown = new JsonArray();
        for (JsonObject a : store.find("announcements", a -> visible(user, a))) shown.add(shown(a, user));
        return shown;
    }

    private boolean visible(JsonObject user, JsonObject a) {
        String addressed = role(user) == 4 ? "FLEET_MANAGERS" : "DRIVERS";
        return text(a, "owner").equals(text(user, user.has("owner") ? "owner" : "id")) && (text(a, "createdById").equals(text(user, "id"))
                || text(a, "audience").equals("ALL") || text(a, "audience").equals(addressed));
    }

    private JsonObject announcement(JsonObject user, String id) {
        JsonObject a = id.matches("\\d+") ? store.get("announcements", Long.parseLong(id)) : null;
        return a != null && visible(user, a) ? a : null;
    }

    /**
     * An announcement as the app reads it: its writer ("You" for the user's own), the like, dislike and comment counts, the
     * user's reaction (1 like, 2 dislike, 0 none) and, for a poll, its options with their votes,
     * the user's own answers and pollEnabled (1 until the end date, then 0).
     */
    private JsonObject shown(JsonObject a, JsonObject user) {
        JsonObject writer = store.get("users", a.get("createdById").getAsLong());
        JsonObject createdBy = new JsonObject();
        createdBy.add("createdById", writer.get("id"));
        createdBy.addProperty("createdByName", writer == user ? "You" : text(writer, "firstName"));
        createdBy.addProperty("createdByRoleType", role(writer) == 1 ? "OWNER" : "FLEET_MANAGER");
        JsonObject item = new JsonObject();
        item.add("id", a.get("id"));
        item.add("title", a.get("title"));
        item.add("description", a.get("description"));
        item.add("createdOn", a.get("createdDate"));
        item.add("createdBy", createdBy);
        List<JsonObject> reactions = store.find("announcement_reactions", r -> text(r, "announcementId").equals(text(a, "id")));
        item.addProperty("likeCount", reactions.stream().filter(r -> r.get("likeDislike").getAsInt() == 1).count());
        item.addProperty("dislikeCount", reactions.stream().filter(r -> r.get("likeDislike").getAsInt() == 0).count());
        item.addProperty("commentCount", store.find("announcement_comments", c -> text(c, "announcementId").equals(text(a, "id"))).size());
        JsonObject own = reactions.stream().filter(r -> text(r, "userId").equals(text(user, "id"))).findFirst().orElse(null);
        item.addProperty("reactionByUser", own == null ? 0 : own.get("likeDislike").getAsInt() == 1 ? 1 : 2);
        List<JsonElement> options = a.has("pollValues") ? a.getAsJsonArray("pollValues").asList() : List.of();
        if (options.stream().anyMatch(o -> !o.getAsString().isEmpty())) {
            List<JsonObject> votes = store.find("announcement_answers", v -> text(v, "announcementId").equals(text(a, "id")));
            JsonArray answers = new JsonArray();
            JsonArray mine = new JsonArray();
            for (int i = 0; i < options.size(); i++) {
                String valueId = String.valueOf(i + 1);
                long count = votes.stream().filter(v -> text(v, "pollValId").equals(valueId)).count();
                boolean chosen = votes.stream().anyMatch(v -> text(v, "pollValId").equals(valueId) && text(v, "userId").equals(text(user, "id")));
                JsonObject option = new JsonObject();
                option.add("pollValue", options.get(i));
                option.addProperty("pollValId", i + 1);
                option.addProperty("pollAnswerCount", count);
                option.addProperty("pollAnswerPercentage", votes.isEmpty() ? 0 : Math.round(100.0 * count / votes.size()));
                option.addProperty("answered", chosen);
                if (chosen) mine.add(i + 1);
                answers.add(option);
            }
            item.add("pollId", a.get("id"));
            item.add("pollQuestionType", a.get("pollQuestionType"));
            item.add("pollEndDate", a.get("endDate"));
            item.add("pollAnswers", answers);
            item.add("answers", mine);
            item.addProperty("pollEnabled", LocalDateTime.parse(text(a, "endDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    .isAfter(LocalDateTime.now()) ? 1 : 0);
        }
        return item;
    }

    /** The comments or reactions on an announcement the user reads, oldest first, each with its writer. */
    private Reply said(Backend.Exchange x, String table) {
        JsonObject user = x.user();
        if (user == null) return Reply.error(401, "Unauthorized");
        if (announcement(user, x.query("announcementId")) == null) return Reply.json(single(404, "Announcement not found", null));
        return Reply.json(single(200, "Success", rows(table, x.query("announcementId"), user)));
    }

    private JsonArray rows(String table, String announcementId, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : store.find(table, r -> text(r, "announcementId").equals(announcementId))) {
            JsonObject writer = store.get("users", row.get("userId").getAsLong());
            JsonObject shown = row.deepCopy();
            shown.addProperty("fullName", (text(writer, "firstName") + " " + text(writer, "lastName")).trim());
            shown.addProperty("roleType", role(writer) == 2 ? "DRIVER" : role(writer) == 4 ? "FLEET_MANAGER" : "OWNER");
            if (text(row, "userId").equals(text(user, "id"))) shown.addProperty("commentedBy", "You");
            rows.add(shown);
        }
        return rows;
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
        return fleet(store, user);
    }

    static JsonArray fleet(Store store, JsonObject user) {
        if (!user.has("owner")) return user.has("vehicleList") ? user.getAsJsonArray("vehicleList") : new JsonArray();
        JsonObject owner = store.get("users", user.get("owner").getAsLong());
        JsonArray mapped = new JsonArray();
        JsonArray ids = user.getAsJsonArray("vehicleIds");
        for (JsonElement vehicle : fleet(store, owner)) {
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

    /** Whether a member of the owner's team of that role, other than the given one, has the vehicle mapped. */
    private boolean keptByAnother(JsonObject owner, int role, JsonElement vehicle, JsonObject member) {
        return team(owner, role).stream().anyMatch(u -> u != member && u.has("vehicleIds") && u.getAsJsonArray("vehicleIds").contains(vehicle));
    }

    /** A driver in the DriverDataModel shape; status 1 when a vehicle is mapped to the driver (id 0: none). */
    private JsonObject driverShown(JsonObject member) {
        JsonObject shown = new JsonObject();
        shown.add("driverId", member.get("id"));
        shown.add("contact", member.get("mobileNumber"));
        for (String field : new String[]{"firstName", "lastName", "email", "secondaryContact", "dob", "dlExpiryDate", "imageUrl", "dlLink", "dlLinkPageTwo"}) {
            if (member.has(field)) shown.add(field, member.get(field));
        }
        shown.add("emergencyContacts", member.has("emergencyContacts") ? member.get("emergencyContacts") : new JsonArray());
        JsonArray vehicles = member.getAsJsonArray("vehicleIds");
        boolean mapped = vehicles != null && !vehicles.isEmpty() && vehicles.get(0).getAsInt() != 0;
        shown.add("mapppedVehicleId", mapped ? vehicles.get(0) : new JsonPrimitive(0));
        JsonObject vehicle = mapped && member.has("owner") ? vehicleOf(store.get("users", member.get("owner").getAsLong()), vehicles.get(0).getAsString()) : null;
        if (vehicle != null) {
            shown.add("mapppedVehicleName", vehicle.get("vehicleName"));
            shown.add("mapppedVehicleRegNumber", vehicle.get("registrationNumber"));
            shown.add("mapppedVehicleFuelType", vehicle.get("fuelType"));
        }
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

/*
 * Part of the backend stand-in (see Backend): the fuel diary, the document wallet, vehicle expenses
 * and the fleet's vehicle documents. Fuel logs are rows of table "fuelLogs" (vin, refillDate in
 * epoch ms, fuelType, location {addressString, coordinates {lat, lon}}, ...) as the car's refuel
 * events would store them; the driver fills in the bill. Uploads go to presigned URLs on this
 * server, whose PUT bytes are kept in table "uploads".
 */
package backend;

import static backend.AlertRoutes.array;
import static backend.AlertRoutes.fleetVehicles;
import static backend.AlertRoutes.ok;
import static backend.AlertRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import okhttp3.MultipartReader;
import okio.Buffer;

final class DiaryRoutes {
    DiaryRoutes(Backend backend) {
        Store store = backend.store;
        backend.on("GET", "fueldiary/fuelLog/vin/{vin}", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String vin = vin(store, x.user(), x.var("vin"));
            long start = Long.parseLong(x.query("start")), end = Long.parseLong(x.query("end"));
            JsonObject logs = new JsonObject();
            logs.add("fuelLogs", array(store.find("fuelLogs", l -> vin.equals(text(l, "vin"))
                    && l.get("refillDate").getAsLong() >= start && l.get("refillDate").getAsLong() <= end)));
            logs.getAsJsonArray("fuelLogs").forEach(l -> l.getAsJsonObject().add("fuelLogId", l.getAsJsonObject().get("id")));
            return Reply.json(ok(logs));
        });
        backend.on("GET", "fueldiary/fuelLog/{fuelLogId}", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject log = store.get("fuelLogs", Long.parseLong(x.var("fuelLogId")));
            if (log == null) return Reply.error(404, "No such fuel log");
            log.add("fuelLogId", log.get("id"));
            return Reply.json(ok(log));
        });
        backend.on("GET", "fueldiary/fuelLog/{fuelLogId}/vin/{vin}/url", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject url = new JsonObject();
            url.addProperty("fuelLogId", x.var("fuelLogId"));
            url.addProperty("presignedUrl", uploadUrl("fuelbills/" + x.var("fuelLogId")));
            return Reply.json(ok(url));
        });
        backend.on("PUT", "fueldiary/fuelLog/{fuelLogId}/vin/{vin}", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject log = store.get("fuelLogs", Long.parseLong(x.var("fuelLogId")));
            if (log == null) return Reply.error(404, "No such fuel log");
            JsonObject edit = x.json();
            for (String field : new String[] {"totalCost", "quantity", "fuelPrice"}) log.add(field, edit.get(field));
            log.getAsJsonObject("location").add("addressString", edit.get("location"));
            if ("delete".equals(text(edit, "imgOperation"))) log.remove("fuelBillS3path");
            else if (store.first("uploads", u -> uploadUrl("fuelbills/" + x.var("fuelLogId")).equals(text(u, "url"))) != null) {
                log.addProperty("fuelBillS3path", uploadUrl("fuelbills/" + x.var("fuelLogId")));
            }
            log.addProperty("isModified", true);
            log.addProperty("modifiedDate", System.currentTimeMillis());
            return Reply.json(ok(log));
        });
        backend.on("POST", "fueldiary/fuelLog/deleteFuelLog", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            long id = x.json().get("fuelLogId").getAsLong();
            if (!store.delete("fuelLogs", id)) return Reply.error(404, "No such fuel log");
            deleteUploads(store, uploadUrl("fuelbills/" + id));
            return Reply.json(message("Fuel log deleted"));
        });
        backend.on("PUT", "uploads/{folder}/{name}", x -> {
            String url = uploadUrl(x.var("folder") + "/" + x.var("name"));
            deleteUploads(store, url);
            JsonObject upload = new JsonObject();
            upload.addProperty("url", url);
            upload.addProperty("contentType", x.header("Content-Type"));
            upload.addProperty("bytes", Base64.getEncoder().encodeToString(x.bytes()));
            store.insert("uploads", upload);
            return new Reply(200, "");
        });
        // An expense (multipart: the JSON "request" part, then "receipts" files); one with an expenseId replaces that one.
        backend.on("POST", "fueldiary/expense/saveExpenseDetail", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String type = x.header("Content-Type");
            JsonObject expense = null;
            JsonArray receipts = new JsonArray();
            try (MultipartReader reader = new MultipartReader(new Buffer().write(x.bytes()), type.substring(type.indexOf("boundary=") + 9))) {
                for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                    if (part.headers().get("Content-Disposition").contains("name=\"request\"")) {
                        expense = JsonParser.parseString(part.body().readUtf8()).getAsJsonObject();
                    } else {
                        JsonObject upload = new JsonObject();
                        upload.addProperty("url", uploadUrl("receipts/" + UUID.randomUUID()));
                        upload.addProperty("bytes", Base64.getEncoder().encodeToString(part.body().readByteArray()));
                        receipts.add(store.insert("uploads", upload).get("url"));
                    }
                }
            }
            if (expense == null || !expense.has("categoryId")) return Reply.error(400, "No expense");
            expense.addProperty("ownerId", user.get("id").getAsLong());
            expense.add("receipts", receipts);
            if (expense.has("expenseId")) {
                // An edit: the receipts whose slot is flagged (updateReceipt1..3 = 1) are dropped, the new ones added.
                JsonObject old = store.get("expenses", expense.get("expenseId").getAsLong());
                if (old == null || !old.get("ownerId").equals(expense.get("ownerId"))) return Reply.error(404, "No such expense");
                JsonArray kept = new JsonArray();
                JsonArray held = old.getAsJsonArray("receipts");
                for (int i = 0; i < held.size(); i++) if (!"1".equals(text(expense, "updateReceipt" + (i + 1)))) kept.add(held.get(i));
                kept.addAll(receipts);
                expense.add("receipts", kept);
                for (String field : expense.keySet()) old.add(field, expense.get(field));
            } else {
                expense.addProperty("createdTime", LocalDateTime.now().format(AlertRoutes.TIMESTAMP));
                store.insert("expenses", expense);
            }
            JsonObject saved = new JsonObject();
            saved.addProperty("statusCode", 200);
            return Reply.json(saved);
        });
        // The month's expenses ("yyyy-MM"), by category and by vehicle of the user's fleet.
        backend.on("GET", "fueldiary/expense/getExpenseSummary", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String month = x.query("time");
            List<JsonObject> expenses = store.find("expenses", e -> e.get("ownerId").getAsLong() == user.get("id").getAsLong()
                    && String.valueOf(text(e, "submittedTime")).startsWith(month));
            JsonObject summary = amounts(expenses);
            JsonArray vehicles = new JsonArray();
            for (JsonElement vehicle : fleetVehicles(user)) {
                JsonObject v = vehicle.getAsJsonObject();
                List<JsonObject> own = expenses.stream().filter(e -> v.has("id") && v.get("id").equals(e.get("vehicleId"))).toList();
                if (own.isEmpty()) continue;
                JsonObject row = amounts(own);
                row.add("vehicleId", v.get("id"));
                row.add("registrationNumber", v.get("registrationNumber"));
                row.add("vehicleName", v.get("modelName"));
                vehicles.add(row);
            }
            summary.add("expenseVehicleResponseList", vehicles);
            JsonArray salaries = new JsonArray();
            for (JsonObject e : expenses) {
                if (e.get("categoryId").getAsInt() != 6) continue;
                JsonObject member = e.has("driverId") ? store.get("users", e.get("driverId").getAsLong()) : null;
                JsonObject salary = new JsonObject();
                salary.add("name", member == null ? null : member.get("firstName"));
                salary.add("profileName", member == null ? null : member.get("profileName"));
                salary.add("salary", e.get("expenseAmount"));
                salary.add("driverManagerId", e.get("driverId"));
                salary.add("expenseId", e.get("id"));
                salary.add("createdDate", e.get("submittedTime"));
                salary.add("ownerId", e.get("ownerId"));
                salaries.add(salary);
            }
            summary.add("salaryExpense", salaries);
            return Reply.json(ok(summary));
        });
        // A vehicle's expenses of the month by category, with the change from the month before in percent.
        backend.on("GET", "fueldiary/expense/getExpenseDetailByVehicle", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String month = x.query("time");
            JsonObject amounts = amounts(vehicleExpenses(store, user, x.query("vehicleId"), month));
            double before = amounts(vehicleExpenses(store, user, x.query("vehicleId"),
                    java.time.YearMonth.parse(month).minusMonths(1).toString())).get("totalAmount").getAsDouble();
            double now = amounts.get("totalAmount").getAsDouble();
            if (before > 0) amounts.addProperty("compareLastMonth", String.valueOf(Math.round(Math.abs(now - before) * 100 / before)));
            amounts.addProperty("isIncreased", now > before);
            return Reply.json(ok(amounts));
        });
        // A vehicle's expenses of one category in the month, each record with its receipts.
        backend.on("GET", "fueldiary/expense/getExpenseDetailByVehicleAndByCategory", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            int category = Integer.parseInt(x.query("categoryId"));
            JsonArray records = new JsonArray();
            double sum = 0;
            for (JsonObject e : vehicleExpenses(store, user, x.query("vehicleId"), x.query("time"))) {
                if (e.get("categoryId").getAsInt() != category) continue;
                JsonObject record = e.deepCopy();
                record.add("expenseId", e.get("id"));
                JsonArray receipts = new JsonArray();
                for (JsonElement url : e.getAsJsonArray("receipts")) {
                    JsonObject receipt = new JsonObject();
                    receipt.add("url", url);
                    receipt.addProperty("receiptName", url.getAsString().substring(url.getAsString().lastIndexOf('/') + 1));
                    receipts.add(receipt);
                }
                record.add("expenseReceiptList", receipts);
                records.add(record);
                sum += e.get("expenseAmount").getAsDouble();
            }
            JsonObject data = new JsonObject();
            data.addProperty("categoryAmount", sum);
            data.addProperty("noOfRecord", records.size());
            data.add("listOfRecord", records);
            return Reply.json(ok(data));
        });
        backend.on("PUT", "fueldiary/expense/delete/{expenseId}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject expense = store.get("expenses", Long.parseLong(x.var("expenseId")));
            if (expense == null || !expense.get("ownerId").equals(user.get("id"))) return Reply.error(404, "No such expense");
            store.delete("expenses", expense.get("id").getAsLong());
            return Reply.json(message("Expense deleted"));
        });
        // Document wallet. Document types are rows of "documentTypes" (typeId, documentType,
        // documentDesc, isUserSpecific); documents are rows of "documents" (ownerId, vin or none, documentType,
        // title, expiryDate, pageOneUrl, pageTwoUrl, ...).
        backend.on("GET", "documentwallet/categories", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonArray types = new JsonArray();
            for (JsonObject type : store.all("documentTypes")) {
                JsonObject shown = type.deepCopy();
                shown.add("id", type.get("typeId"));
                types.add(shown);
            }
            return Reply.json(ok(types));
        });
        Backend.Handler uploadUrls = x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String vin = x.var("vin") == null ? null : vin(store, user, x.var("vin"));
            if ("delete".equals(x.query("operation"))) {
                // The pages of the document to delete: the URLs they were uploaded to, where the app deletes them.
                JsonObject document = document(store, user, vin, Integer.parseInt(x.query("docTypeId")));
                if (document == null) return Reply.error(404, "No such document");
                JsonObject pages = new JsonObject();
                for (String page : new String[] {"pageOneUrl", "pageTwoUrl"}) pages.add(page, document.get(page));
                return Reply.json(ok(pages));
            }
            JsonObject urls = new JsonObject();
            urls.add("ownerId", user.get("id"));
            urls.addProperty("vin", vin);
            urls.addProperty("documentType", Integer.parseInt(x.query("docTypeId")));
            String name = UUID.randomUUID().toString();
            urls.addProperty("pageOneUrl", uploadUrl("documents/" + name + "-page1"));
            if (Integer.parseInt(x.query("pages")) > 1) urls.addProperty("pageTwoUrl", uploadUrl("documents/" + name + "-page2"));
            store.insert("documentUrls", urls);
            return Reply.json(ok(urls));
        };
        backend.on("GET", "documentwallet/documents/url/vehicles", uploadUrls);
        backend.on("GET", "documentwallet/documents/url/vehicles/{vin}", uploadUrls);
        // Saves a document (documentId set: changes that one); a vehicle's document (vehicleId set) is one per type.
        backend.on("POST", "documentwallet/documents/create", x -> saveDocument(store, x, null));
        backend.on("POST", "documentwallet/documents/update", x -> saveDocument(store, x, x.user() == null ? null : vin(store, x.user(), text(x.json(), "vehicleId"))));
        backend.on("GET", "documentwallet/documents/vehicles/{vehicleId}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String vin = vin(store, user, x.var("vehicleId"));
            JsonArray documents = array(store.find("documents", d -> d.get("ownerId").equals(user.get("id")) && vin.equals(text(d, "vin"))));
            if (documents.isEmpty()) return Reply.json(message("No documents found for user"));
            JsonObject data = new JsonObject();
            data.add("documents", documents);
            return Reply.json(ok(data));
        });
        // One of the user's documents by its type and id, for its edit screen.
        backend.on("GET", "documentwallet/documents/vehicles", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject document = store.get("documents", Long.parseLong(x.query("documentId")));
            if (document == null || !document.get("ownerId").equals(user.get("id"))
                    || !x.query("documentType").equals(text(document, "documentType"))) return Reply.json(message("No documents found for user"));
            JsonObject shown = document.deepCopy();
            shown.add("documentId", document.get("id"));
            JsonObject data = new JsonObject();
            data.add("documents", array(List.of(shown)));
            return Reply.json(ok(data));
        });
        backend.on("DELETE", "uploads/{folder}/{name}", x -> {
            deleteUploads(store, uploadUrl(x.var("folder") + "/" + x.var("name")));
            return new Reply(204, "");
        });
        // Removes the user's document of that type for the vehicle; one already gone is no error (each page's delete sends this).
        backend.on("POST", "documentwallet/documents/delete", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String vin = vin(store, user, text(request, "vehicleId"));
            store.find("documents", d -> d.get("ownerId").equals(user.get("id")) && vin.equals(text(d, "vin"))
                    && d.get("documentType").getAsInt() == request.get("documentType").getAsInt())
                    .forEach(d -> store.delete("documents", d.get("id").getAsLong()));
            return Reply.json(message("Document deleted"));
        });
        backend.on("GET", "uploads/{folder}/{name}", x -> {
            String url = uploadUrl(x.var("folder") + "/" + x.var("name"));
            JsonObject upload = store.first("uploads", u -> url.equals(text(u, "url")));
            if (upload == null) return Reply.error(404, "No such file");
            return Reply.file(Base64.getDecoder().decode(text(upload, "bytes")), text(upload, "contentType"));
        });
        // The fleet's documents by type: how many are expired, expire within 30 days, are valid, or are missing for a vehicle.
        backend.on("GET", "iTraMS-webservices/documents/all/status", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray statuses = new JsonArray();
            for (JsonObject type : store.all("documentTypes")) {
                int[] counts = new int[5];
                for (JsonObject row : documentStatus(store, user, type.get("typeId").getAsInt())) counts[row.get("status").getAsInt()]++;
                JsonObject status = new JsonObject();
                status.add("documentType", type.get("typeId"));
                status.add("documentName", type.get("documentType"));
                status.addProperty("expired", counts[1]);
                status.addProperty("expiring", counts[2]);
                status.addProperty("valid", counts[3]);
                status.addProperty("notAvailable", counts[4]);
                statuses.add(status);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalVehicles", fleetVehicles(user).size());
            data.add("documentStatus", statuses);
            return Reply.json(ok(data));
        });
        Backend.Handler byStatus = x -> statusRows(store, x, x.query("documentType"));
        backend.on("GET", "iTraMS-webservices/documents/status", byStatus);
        backend.on("GET", "iTraMS-webservices/documents/type/status", byStatus);
        // The fleet's drivers whose driving licence (document type 3) has the status.
        backend.on("GET", "iTraMS-webservices/documents/dl/status", x -> statusRows(store, x, "3"));
        // A fleet document with no pages: its name and expiry date.
        backend.on("POST", "iTraMS-webservices/documents/upload", x -> saveDocument(store, x, null));
        // DigiLocker sign-in, an outside service not rebuilt: its authorize page consents at once and sends
        // the browser back with a code; the sign-in address takes that code for its state and reports success.
        backend.on("GET", "digilocker/authorize", x -> {
            JsonObject grant = new JsonObject();
            grant.addProperty("code", UUID.randomUUID().toString());
            grant.addProperty("state", x.query("state"));
            store.insert("digilockerCodes", grant);
            String back = x.query("redirect_uri") + "?code=" + text(grant, "code") + "&state=" + URLEncoder.encode(String.valueOf(x.query("state")), StandardCharsets.UTF_8);
            return new Reply(302, "").header("Location", back);
        });
        backend.on("GET", "digilocker/signin", x -> {
            JsonObject grant = store.first("digilockerCodes", g -> String.valueOf(x.query("code")).equals(text(g, "code")));
            if (grant == null || !String.valueOf(x.query("state")).equals(String.valueOf(text(grant, "state")))) return Reply.error(400, "Unknown code");
            store.delete("digilockerCodes", grant.get("id").getAsLong());
            // The state carries no user here: the sign-in completes the user who was asked to sign in last.
            List<JsonObject> asked = store.find("digilockerLinks", l -> !l.get("signedIn").getAsBoolean());
            if (!asked.isEmpty()) asked.get(asked.size() - 1).addProperty("signedIn", true);
            return new Reply(302, "").header("Location", "/digilocker/signin/success");
        });
        backend.on("GET", "digilocker/signin/success", x -> new Reply(200, "<html><body>Signed in</body></html>").header("Content-Type", "text/html"));
        digiLocker(backend, store);
    }

    /** DigiLocker's vehicle document types: code and name. */
    private static final String[][] DIGI_TYPES = {{"RVCER", "Registration Certificate"}, {"VHINSC", "Vehicle Insurance"},
            {"FITCER", "Fitness Certificate"}, {"VHTAX", "Vehicle Tax"}, {"CHALN", "Challans"}, {"PUCCC", "Pollution Certificate"}};
    private static final String[] DRIVING_LICENCE = {"DRVLC", "Driving Licence"};

    /**
     * DigiLocker documents. DigiLocker itself is an outside service, not rebuilt: what it issues are
     * rows of "digilockerIssued" (docType, documentName, registrationNumber and chassisNumber, or
     * dlNumber; expiryDate "yyyy-MM-dd'T'HH:mm:ss" or none; fileName, bytes in Base64). A document
     * fetched for a fleet vehicle is kept in "digilockerDocuments" (ownerId, vin, docType, ...);
     * "digilockerLinks" holds whether a user signed in to DigiLocker; "digilockerConsents" the
     * requests for a driver's licence or a vehicle's documents (reqBy, driverId or vehicleId,
     * status 2 sent, 1 given, 0 refused, sentOn).
     */
    private static void digiLocker(Backend backend, Store store) {
        backend.on("GET", "documentwallet/digiwallet/vehicles", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject link = store.first("digilockerLinks", l -> l.get("userId").equals(user.get("id")));
            if (link == null) {
                link = new JsonObject();
                link.add("userId", user.get("id"));
                link.addProperty("signedIn", false);
                store.insert("digilockerLinks", link);
            }
            JsonArray vehicles = new JsonArray();
            for (JsonElement element : fleetVehicles(user)) {
                JsonObject vehicle = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("registrationNumber", vehicle.get("registrationNumber"));
                row.add("modelName", vehicle.get("modelName"));
                row.add("vehicleId", vehicle.get("encryptVin"));
                row.addProperty("expiredCount", store.find("digilockerDocuments", d -> text(vehicle, "vin").equals(text(d, "vin"))
                        && d.has("expiryDate") && LocalDateTime.parse(text(d, "expiryDate")).isBefore(LocalDateTime.now())).size());
                consentState(store, row, user, "vehicleId", text(vehicle, "encryptVin"));
                vehicles.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("signIn", link.get("signedIn").getAsBoolean() ? 1 : 0);
            data.add("listDigiWalletVehicleDetails", vehicles);
            return Reply.json(ok(data));
        });
        // The vehicle's documents of each type, fetched ones verified; a driver's licence too; no vehicle: the user's own.
        backend.on("POST", "documentwallet/digiwallet/vehicles/documents", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String given = text(x.json(), "vehicleId");
            JsonObject vehicle = given == null ? null : vehicle(store, user, vin(store, user, given));
            JsonArray documents = new JsonArray();
            // A driver's list (or one with no vehicle) holds his licence first; a vehicle's, its documents.
            List<String[]> types = new ArrayList<>(vehicle == null ? List.of() : Arrays.asList(DIGI_TYPES));
            if (vehicle == null || "2".equals(text(user, "role"))) types.add(0, DRIVING_LICENCE);
            for (String[] type : types) {
                JsonObject onVehicle = type == DRIVING_LICENCE ? null : vehicle;
                JsonObject held = digiDocument(store, user, type[0], onVehicle == null ? null : text(onVehicle, "vin"));
                JsonObject row = held == null ? new JsonObject() : held.deepCopy();
                row.remove("bytes");
                row.addProperty("documentName", type[1]);
                row.add("registrationNumber", onVehicle == null ? null : onVehicle.get("registrationNumber"));
                row.addProperty("digiVerified", held == null ? 0 : 1);
                row.addProperty("selfUploaded", 0);
                if (held != null && held.has("expiryDate")) {
                    LocalDateTime expiry = LocalDateTime.parse(text(held, "expiryDate"));
                    row.addProperty("expiryStatus", expiry.isBefore(LocalDateTime.now()) ? 1 : expiry.isBefore(LocalDateTime.now().plusDays(30)) ? 2 : 3);
                }
                documents.add(row);
            }
            return Reply.json(ok(documents));
        });
        // The file of a document: one the fleet holds, else fetched from DigiLocker by registration and
        // chassis number (or licence number) and kept.
        backend.on("POST", "documentwallet/digiwallet/vehicles/retrievedocuments", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String type = text(request, "vehDocType");
            JsonObject vehicle = text(request, "vehicleId") == null ? null : vehicle(store, user, vin(store, user, text(request, "vehicleId")));
            String vin = vehicle == null ? null : text(vehicle, "vin");
            JsonObject document = digiDocument(store, user, type, vin);
            if (document == null) {
                JsonObject issued = store.first("digilockerIssued", i -> type.equals(text(i, "docType")) && ("DRVLC".equals(type)
                        ? String.valueOf(text(i, "dlNumber")).equalsIgnoreCase(text(request, "dlNumber"))
                        : String.valueOf(text(i, "registrationNumber")).equalsIgnoreCase(text(request, "vehicleRegNo"))
                        && (text(request, "chassisNo") == null || String.valueOf(text(i, "chassisNumber")).equalsIgnoreCase(text(request, "chassisNo")))));
                if (issued == null) return Reply.error(404, "No such document in DigiLocker");
                document = issued.deepCopy();
                document.remove("id");
                document.add("ownerId", user.get("id"));
                document.addProperty("vin", vin);
                document.addProperty("xmlObtained", issued.has("expiryDate") ? 1 : 0);
                store.insert("digilockerDocuments", document);
            }
            return Reply.file(Base64.getDecoder().decode(text(document, "bytes")), "application/octet-stream")
                    .header("Content-Disposition", "attachment; filename=" + text(document, "fileName"));
        });
        // A date the owner gives ("dd-MM-yyyy"); one DigiLocker's record holds stays.
        backend.on("POST", "documentwallet/digiwallet/update-expirydate", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String vin = vin(store, user, String.valueOf(text(request, "vehicleId")));
            JsonObject document = digiDocument(store, user, text(request, "vehDocType"), vin.isEmpty() ? null : vin);
            if (document == null) return Reply.error(404, "No such document");
            boolean fromXml = document.get("xmlObtained").getAsInt() == 1;
            if (!fromXml) document.addProperty("expiryDate", LocalDate.parse(text(request, "expiryDate"),
                    DateTimeFormatter.ofPattern("dd-MM-yyyy")).atStartOfDay().format(ServiceRoutes.STAMP));
            JsonObject body = DiaryRoutes.message(fromXml ? "The expiry date fetched from xml can't be changed" : "Expiry date updated");
            JsonObject expiry = new JsonObject();
            expiry.add("expiry date", document.get("expiryDate"));
            body.add("dataModel", expiry);
            return Reply.json(body);
        });
        // A request for a driver's licence (driverId) or a vehicle's documents (vehicleId).
        backend.on("POST", "documentwallet/digiwallet/consent/notify", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject consent = new JsonObject();
            consent.add("reqBy", user.get("id"));
            for (String field : new String[] {"driverId", "vehicleId"}) {
                if (!String.valueOf(text(request, field)).isEmpty()) consent.add(field, request.get(field));
            }
            consent.addProperty("status", 2);
            consent.addProperty("sentOn", LocalDate.now().toString());
            store.insert("digilockerConsents", consent);
            return Reply.json(DiaryRoutes.message("Request sent"));
        });
        // The driver (driver/consent) or the owner for a vehicle (owner/consent) answers a request: consent 1 gives, 0 refuses.
        backend.on("POST", "documentwallet/digiwallet/driver/consent", x -> answer(store, x, "driverId", x.user() == null ? null : text(x.user(), "id")));
        backend.on("POST", "documentwallet/digiwallet/owner/consent", x -> answer(store, x, "vehicleId", text(x.json(), "vehicleId")));
        // The owner's drivers with their licence and the state of the owner's request. The app sends
        // the user's id where the token goes.
        backend.on("GET", "documentwallet/digiwallet/driverdlinfo", x -> {
            JsonObject user = x.user() != null ? x.user() : store.get("users", Long.parseLong(x.header("Authorization")));
            JsonArray drivers = new JsonArray();
            for (JsonObject driver : store.find("users", u -> text(user, "id").equals(text(u, "owner")) && "2".equals(text(u, "role")))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", text(driver, "id"));
                row.addProperty("driverName", (text(driver, "firstName") + " " + String.valueOf(text(driver, "lastName"))).trim());
                row.add("dlNumber", driver.get("dlNumber"));
                LocalDate expiry = date(text(driver, "dlExpiryDate"));
                row.addProperty("expiryDate", expiry == null ? null : expiry.atStartOfDay().format(ServiceRoutes.STAMP)); // a date-time, as the row reads it
                consentState(store, row, user, "driverId", text(driver, "id"));
                drivers.add(row);
            }
            return Reply.json(ok(drivers));
        });
    }

    /** The user's DigiLocker document of the type: the vehicle's (vin), or with no vin the user's own. */
    private static JsonObject digiDocument(Store store, JsonObject user, String type, String vin) {
        return store.first("digilockerDocuments", d -> type.equals(text(d, "docType")) && (vin == null
                ? user.get("id").equals(d.get("ownerId")) && text(d, "vin") == null : vin.equals(text(d, "vin"))));
    }

    /** The state of the user's last request about the driver or vehicle: requestStatus (3 none) and requestSentSince in days. */
    private static void consentState(Store store, JsonObject row, JsonObject user, String field, String value) {
        List<JsonObject> asked = store.find("digilockerConsents", c -> c.get("reqBy").equals(user.get("id")) && String.valueOf(value).equals(text(c, field)));
        JsonObject last = asked.isEmpty() ? null : asked.get(asked.size() - 1);
        row.addProperty("requestStatus", last == null ? 3 : last.get("status").getAsInt());
        if (last != null) row.addProperty("requestSentSince", ChronoUnit.DAYS.between(LocalDate.parse(text(last, "sentOn")), LocalDate.now()));
    }

    private static Reply answer(Store store, Backend.Exchange x, String field, String value) {
        if (x.user() == null) return Reply.error(401, "Unauthorized");
        JsonObject request = x.json();
        List<JsonObject> asked = store.find("digilockerConsents", c -> text(c, "reqBy").equals(text(request, "reqBy")) && String.valueOf(value).equals(text(c, field)));
        if (asked.isEmpty()) return Reply.error(404, "No such request");
        asked.get(asked.size() - 1).addProperty("status", request.get("consent").getAsInt() == 1 ? 1 : 0);
        return Reply.json(DiaryRoutes.message("Consent saved"));
    }

    private static final String[] CATEGORIES = {"fuelAmount", "tollAmount", "serviceAmount", "foodAmount", "emiAmount", "salaryAmount", "othersAmount"};

    /** The expenses' total and their sum per category (categoryId 1 to 7 in CATEGORIES' order). */
    static JsonObject amounts(List<JsonObject> expenses) {
        double[] sums = new double[CATEGORIES.length];
        for (JsonObject e : expenses) sums[e.get("categoryId").getAsInt() - 1] += e.get("expenseAmount").getAsDouble();
        JsonObject amounts = new JsonObject();
        amounts.addProperty("totalAmount", java.util.Arrays.stream(sums).sum());
        for (int i = 0; i < sums.length; i++) amounts.addProperty(CATEGORIES[i], sums[i]);
        return amounts;
    }

    /** The user's expenses on the vehicle (its id) submitted in the month ("yyyy-MM"). */
    static List<JsonObject> vehicleExpenses(Store store, JsonObject user, String vehicleId, String month) {
        return store.find("expenses", e -> e.get("ownerId").equals(user.get("id")) && vehicleId.equals(text(e, "vehicleId"))
                && String.valueOf(text(e, "submittedTime")).startsWith(month));
    }

    /** Stores the request's title, expiry and format, with the pages uploaded to the URLs last handed out for its type. */
    static Reply saveDocument(Store store, Backend.Exchange x, String vin) {
        JsonObject user = x.user();
        if (user == null) return Reply.error(401, "Unauthorized");
        JsonObject request = x.json();
        int type = request.get("documentType").getAsInt();
        String id = text(request, "documentId");
        JsonObject document = id != null && !id.isEmpty() ? store.get("documents", Long.parseLong(id))
                : vin == null ? null : document(store, user, vin, type);
        List<JsonObject> issued = store.find("documentUrls", u -> u.get("ownerId").equals(user.get("id")) && u.get("documentType").getAsInt() == type);
        if (document == null) {
            document = new JsonObject();
            document.add("ownerId", user.get("id"));
            document.addProperty("documentType", type);
            document.addProperty("vin", vin);
            store.insert("documents", document);
        }
        document.addProperty("uploadedOn", LocalDate.now().toString());
        for (String field : new String[] {"title", "expiryDate", "documentFormat"}) document.add(field, request.get(field));
        if (!issued.isEmpty()) {
            JsonObject urls = issued.get(issued.size() - 1);
            for (String page : new String[] {"pageOneUrl", "pageTwoUrl"}) {
                String url = text(urls, page);
                if (url != null && store.first("uploads", u -> url.equals(text(u, "url"))) != null) document.addProperty(page, url);
            }
            issued.forEach(u -> store.delete("documentUrls", u.get("id").getAsLong()));
        }
        return Reply.json(ok(document));
    }

    /** The user's document of the type for the vehicle (vin), or with no vin the user's own. */
    static JsonObject document(Store store, JsonObject user, String vin, int type) {
        return store.first("documents", d -> d.get("ownerId").equals(user.get("id")) && java.util.Objects.equals(vin, text(d, "vin"))
                && d.get("documentType").getAsInt() == type);
    }

    /** The rows of documentStatus for the type (a number) that have the status the query asks for. */
    private static Reply statusRows(Store store, Backend.Exchange x, String type) {
        JsonObject user = x.user();
        if (user == null) return Reply.error(401, "Unauthorized");
        int status = Integer.parseInt(x.query("status"));
        return Reply.json(ok(array(documentStatus(store, user, Integer.parseInt(type))
                .stream().filter(r -> r.get("status").getAsInt() == status).toList())));
    }

    /**
     * The user's documents of a type, each with its status (1 expired, 2 expiring within 30 days,
     * 3 valid), and a row with status 4 for each fleet vehicle that has none of that type.
     */
    static List<JsonObject> documentStatus(Store store, JsonObject user, int type) {
        List<JsonObject> rows = new ArrayList<>();
        if (type == 3) {
            // Driving licences: one row per driver of the fleet, status 4 when the driver gave no expiry date.
            for (JsonObject driver : store.find("users", u -> text(user, "id").equals(text(u, "owner")) && "2".equals(text(u, "role")))) {
                LocalDate expiry = date(text(driver, "dlExpiryDate"));
                JsonObject row = new JsonObject();
                row.addProperty("status", expiry == null ? 4 : expiry.isAfter(LocalDate.now().plusDays(30)) ? 3 : expiry.isBefore(LocalDate.now()) ? 1 : 2);
                row.add("driverId", driver.get("id"));
                row.addProperty("driverName", (text(driver, "firstName") + " " + text(driver, "lastName")).trim());
                row.add("contactNumber", driver.get("mobileNumber"));
                row.add("expiryDate", driver.get("dlExpiryDate"));
                rows.add(row);
            }
            return rows;
        }
        List<JsonObject> documents = store.find("documents", d -> d.get("ownerId").equals(user.get("id")) && d.get("documentType").getAsInt() == type);
        for (JsonObject document : documents) {
            LocalDate expiry = date(text(document, "expiryDate"));
            JsonObject row = detail(vehicle(store, user, text(document, "vin")), type);
            row.addProperty("status", expiry == null || expiry.isAfter(LocalDate.now().plusDays(30)) ? 3 : expiry.isBefore(LocalDate.now()) ? 1 : 2);
            row.add("expiryDate", document.get("expiryDate"));
            row.add("documentId", document.get("id"));
            row.add("title", document.get("title"));
            rows.add(row);
        }
        for (JsonElement vehicle : fleetVehicles(user)) {
            String vin = text(vehicle.getAsJsonObject(), "vin");
            if (documents.stream().noneMatch(d -> vin.equals(text(d, "vin")))) {
                JsonObject row = detail(vehicle.getAsJsonObject(), type);
                row.addProperty("status", 4);
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonObject detail(JsonObject vehicle, int type) {
        JsonObject row = new JsonObject();
        row.addProperty("documentType", type);
        if (vehicle != null) {
            row.add("registrationNumber", vehicle.get("registrationNumber"));
            row.add("encryptedVehId", vehicle.get("encryptVin"));
            row.add("model", vehicle.get("modelName"));
            row.add("variant", vehicle.get("variant"));
        }
        return row;
    }


    private static JsonObject vehicle(Store store, JsonObject user, String vin) {
        for (JsonElement vehicle : FleetRoutes.fleet(store, user)) {
            if (vin != null && vin.equals(text(vehicle.getAsJsonObject(), "vin"))) return vehicle.getAsJsonObject();
        }
        return null;
    }

    /** A date as the app writes it: yyyy-MM-dd or dd/MM/yyyy; null when there is none. */
    static LocalDate date(String text) {
        if (text == null || text.isEmpty()) return null;
        return LocalDate.parse(text, DateTimeFormatter.ofPattern(text.contains("/") ? "dd/MM/yyyy" : "yyyy-MM-dd"));
    }

    static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.add("responseMessage", message);
        return body;
    }

    /** Deletes every upload at the URL. */
    private static void deleteUploads(Store store, String url) {
        store.find("uploads", u -> url.equals(text(u, "url"))).forEach(u -> store.delete("uploads", u.get("id").getAsLong()));
    }

    /** Where a file is put and fetched: a URL on this server. */
    static String uploadUrl(String path) {
        return "http://127.0.0.1:" + Backend.PORT + "/uploads/" + path;
    }

    /** The vehicle's VIN, given as it is or encrypted as the user's fleet (a driver's: the vehicles mapped to him) gives it. */
    static String vin(Store store, JsonObject user, String given) {
        for (JsonElement vehicle : FleetRoutes.fleet(store, user)) {
            if (given.equals(text(vehicle.getAsJsonObject(), "encryptVin"))) return text(vehicle.getAsJsonObject(), "vin");
        }
        return given;
    }
}

/*
 * Part of the backend stand-in (see Backend): vehicle service booking, subscriptions, payments,
 * FASTag and vehicle loans. Service booking (base imaxx/): dealers are rows of table "dealers"
 * (dealerName, address, latitude, longitude, locationCode, parentGroup, branchName, isPreferred,
 * slots [{time "hh:mm a", capacity}]), service types rows of "service_types" (id, description),
 * cancellation reasons rows of "cancel_reasons" (name, value); bookings go to "service_bookings" in
 * the app's appointment shape (appointmentDate1 "yyyy-MM-dd", appointmentTime1 "HH:mm:ss"). Subscriptions: rows of "subscriptions" (vin, encriptedVehicleId,
 * vehicleRegistration, modelName, fuelType, expiryDate "yyyy-MM-dd'T'HH:mm"), plans rows of
 * "subscription_plans" (pkgId, price, offerPrice, validity, modelCode, ...), customer details rows
 * of "personal_details", master lists "states" and "titles"; connected-service packages rows of
 * "service_packages" (packageId, packageName, packageType, featuresCount, price), the ones a
 * vehicle holds listed in its subscription's "packages". The payment gateway is not rebuilt:
 * an order ("payment_orders") is opened and stays PENDING, so no payment ever completes. FASTag:
 * the issuer linked to a vehicle is a row of "toll_config" (vehicleId, bankId, bankName,
 * isBalanceSupported), tags rows of "fastags" (billerId, vehicleNumber, balance), recharges and
 * toll orders rows of "fastag_orders" (mobile, orderId, orderAmount, txnStatus, createdAt, ...), issuers rows of
 * "billers" (the Biller shape, its id as billerId), bill fetches and validations rows of "fastag_requests" (requestId, billerId, vehicleNumber).
 * Loans are rows of table "loans" in the lender's account-summary shape (AccountNumber, Asset,
 * VehicleRegistrationNo, RegisteredMobileNumber, EMIAmount, ...).
 */
package backend;

import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class ServiceRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss");

    ServiceRoutes(Backend backend) {
        Store store = backend.store;
        // The service-booking token of the signed-in user.
        backend.on("GET", "proxyservice/m4u/auth/token", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject token = new JsonObject();
            token.addProperty("M4Utoken", store.openSession(user));
            return Reply.json(outcome(200, "SUCCESS", "Success", token));
        });
        // A vehicle with an open booking can't be booked again.
        backend.on("POST", "imaxx/service-booking/status", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String chassis = text(x.json(), "chassisNumber");
            JsonObject status = new JsonObject();
            for (JsonObject booking : openBookings(store, b -> chassis.equals(text(b, "chassisNumber")))) {
                JsonObject shown = new JsonObject();
                for (String field : new String[]{"appointmentId", "dealerName", "dealerAddress", "locationCode", "parentGroup",
                        "bookingCancel", "confirmBooking", "jobDescription"}) shown.add(field, booking.get(field));
                shown.addProperty("appointmentTime", text(booking, "appointmentDate1") + " " + text(booking, "appointmentTime1"));
                shown.addProperty("model", text(booking, "modelOfCar"));
                status.add("appointmentBooking", shown);
            }
            return Reply.json(data(status));
        });
        backend.on("GET", "imaxx/master/service-booking/additional-jobs", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonArray types = new JsonArray();
            for (JsonObject type : store.all("service_types")) types.add(type);
            JsonObject serviceType = new JsonObject();
            serviceType.add("types", types);
            JsonObject jobs = new JsonObject();
            jobs.add("maxicare", new JsonArray());
            jobs.add("scheduledJob", new JsonObject());
            jobs.add("serviceType", serviceType);
            return Reply.json(data(jobs));
        });
        // Dealers nearest first; the ones this mobile number booked before are marked.
        backend.on("POST", "imaxx/master/service-booking/dealers", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            double lat = Double.parseDouble(text(request, "latitude"));
            double lon = Double.parseDouble(text(request, "longitude"));
            List<JsonObject> dealers = store.all("dealers");
            dealers.sort(Comparator.comparingDouble(d -> Math.hypot(Double.parseDouble(text(d, "latitude")) - lat,
                    Double.parseDouble(text(d, "longitude")) - lon)));
            JsonArray shown = new JsonArray();
            for (JsonObject dealer : dealers) {
                JsonObject row = dealer.deepCopy();
                row.remove("slots");
                row.addProperty("isLastServiceCenter", store.first("service_bookings", b -> text(b, "mobileNumber")
                        .equals(text(request, "mobileNumber")) && text(b, "locationCode").equals(text(dealer, "locationCode"))) != null);
                shown.add(row);
            }
            return Reply.json(data(shown));
        });
        // A dealer's slots on a day, each with the places that bookings have left.
        backend.on("POST", "imaxx/master/service-booking/dealers/slots", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject dealer = dealer(store, text(request, "locationCode"));
            if (dealer == null) return Reply.error(404, "Dealer not found");
            String day = text(request, "date");
            JsonArray slots = new JsonArray();
            for (JsonElement element : dealer.getAsJsonArray("slots")) {
                JsonObject slot = element.getAsJsonObject();
                LocalDateTime when = LocalDate.parse(day, DAY).atTime(LocalTime.parse(text(slot, "time"), TIME));
                JsonObject left = new JsonObject();
                left.add("time", slot.get("time"));
                left.addProperty("capacity", slot.get("capacity").getAsInt() - taken(store, dealer, when));
                slots.add(left);
            }
            JsonObject dates = new JsonObject();
            dates.add(day, slots);
            return Reply.json(data(dates));
        });
        // Books a slot ("MM/dd/yyyy HH:mm:ss") while it has places left.
        backend.on("POST", "imaxx/service-booking", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject dealer = dealer(store, text(request, "locationCode"));
            if (dealer == null) return Reply.error(404, "Dealer not found");
            LocalDateTime when = LocalDateTime.parse(text(request, "slot"), DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss"));
            JsonObject slot = null;
            for (JsonElement element : dealer.getAsJsonArray("slots")) {
                if (LocalTime.parse(text(element.getAsJsonObject(), "time"), TIME).equals(when.toLocalTime())) slot = element.getAsJsonObject();
            }
            if (slot == null || taken(store, dealer, when) >= slot.get("capacity").getAsInt()) {
                return Reply.error(409, "The slot is not available");
            }
            JsonObject type = store.first("service_types", t -> text(t, "id").equals(text(request, "serviceType")));
            JsonObject booking = new JsonObject();
            booking.addProperty("owner", user.get("id").getAsLong());
            for (String field : new String[]{"mobileNumber", "chassisNumber", "parentGroup", "locationCode"}) booking.add(field, request.get(field));
            booking.add("modelOfCar", request.get("modelDesc"));
            booking.add("bookingType", request.get("bookingType"));
            booking.addProperty("serviceType", type == null ? text(request, "serviceType") : text(type, "description"));
            booking.addProperty("appointmentDate1", when.toLocalDate().toString());
            booking.addProperty("appointmentTime1", when.toLocalTime().format(CLOCK));
            booking.add("dealerName", dealer.get("dealerName"));
            booking.add("dealerAddress", dealer.get("address"));
            booking.addProperty("jobDescription", String.join(", ", Backend.GSON.fromJson(request.get("serviceNotes"), String[].class)));
            booking.addProperty("confirmBooking", "Yes");
            booking.addProperty("bookingCancel", "No");
            booking.addProperty("addedOn", LocalDate.now().toString());
            store.insert("service_bookings", booking);
            booking.add("appointmentId", booking.get("id"));
            booking.addProperty("dmsBookingId", "BK" + booking.get("id").getAsLong());
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "Service booked for " + when.format(DAY) + " " + when.format(TIME));
            return Reply.json(reply);
        });
        // The mobile number's open bookings; repair orders come from the dealers' systems, none here.
        backend.on("POST", "imaxx/service-booking/appointments/detailFromMobile", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String mobile = text(x.json(), "mobileNumber");
            JsonArray appointments = new JsonArray();
            for (JsonObject booking : openBookings(store, b -> mobile.equals(text(b, "mobileNumber")))) appointments.add(booking);
            JsonObject status = new JsonObject();
            status.add("appointments", appointments);
            status.add("openRO", new JsonArray());
            status.add("preinvoiceROClose", new JsonArray());
            status.addProperty("appointmentsLength", appointments.size());
            status.addProperty("openRoLength", 0);
            status.addProperty("preInvoiceRoCloseLength", 0);
            return Reply.json(data(status));
        });
        backend.on("GET", "imaxx/master/service-booking/cancellation-reasons", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "Success");
            JsonArray reasons = new JsonArray();
            for (JsonObject reason : store.all("cancel_reasons")) reasons.add(reason);
            reply.add("data", reasons);
            return Reply.json(reply);
        });
        // Cancels the chassis' booking, keeping the reason.
        backend.on("POST", "imaxx/service-booking/appointments/status", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            List<JsonObject> found = openBookings(store, b -> text(b, "appointmentId").equals(text(request, "appointmentId"))
                    && text(b, "chassisNumber").equals(text(request, "chassisNumber")));
            if (found.isEmpty()) return Reply.error(404, "Booking not found");
            JsonObject booking = found.get(0);
            booking.addProperty("bookingCancel", "Yes");
            booking.add("reason", request.get("reason"));
            booking.add("comments", request.get("comment"));
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "Booking cancelled");
            return Reply.json(data(reply));
        });
        // The signed-in owner's vehicles with their subscription state: 1 active, 2 expiring within
        // 30 days, 3 expired.
        backend.on("GET", "subscription-services/webapi/CustomerController/activeVehicleList", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray vehicles = new JsonArray();
            for (JsonObject subscription : store.find("subscriptions", s -> ownsVin(user, text(s, "vin")))) {
                JsonObject shown = subscription.deepCopy();
                long hours = Duration.between(LocalDateTime.now(), LocalDateTime.parse(text(subscription, "expiryDate"))).toHours();
                shown.addProperty("vehicleId", subscription.get("id").getAsLong());
                shown.addProperty("remaningHrs", Math.max(hours, 0));
                shown.addProperty("isActive", hours < 0 ? 3 : hours <= 30 * 24 ? 2 : 1);
                vehicles.add(shown);
            }
            return Reply.json(listOutcome(vehicles));
        });
        // The plans offered for the vehicle's model.
        backend.on("GET", "subscription-services/webapi/CustomerController/vehSubscriptionHistoryById", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject subscription = subscription(store, user, x.query("vehicleId"));
            if (subscription == null) return Reply.error(404, "Vehicle not found");
            JsonArray plans = new JsonArray();
            for (JsonObject plan : store.find("subscription_plans", p -> text(p, "modelCode").equals(text(subscription, "modelName")))) plans.add(plan);
            return Reply.json(listOutcome(plans));
        });
        // Opens a gateway order for a plan's price; the order stays PENDING (no gateway here).
        backend.on("GET", "subscription-services/webapi/PaymentController/RSATokenKey", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject subscription = subscription(store, user, x.query("vehicleId"));
            double amount = Double.parseDouble(x.query("amount"));
            JsonObject plan = store.first("subscription_plans", p -> text(p, "modelCode").equals(text(subscription, "modelName"))
                    && p.get("price").getAsDouble() == amount);
            if (subscription == null || plan == null) return Reply.error(400, "No such plan for the vehicle");
            JsonObject order = new JsonObject();
            order.addProperty("featureCode", x.query("featureCode"));
            order.addProperty("vin", text(subscription, "vin"));
            order.add("pkgId", plan.get("pkgId"));
            order.addProperty("amount", amount);
            order.addProperty("status", "PENDING");
            store.insert("payment_orders", order);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", "ORD" + order.get("id").getAsLong());
            data.addProperty("payVehicleId", text(subscription, "encriptedVehicleId"));
            data.addProperty("accessCode", "local-gateway");
            return Reply.json(listOutcome(data));
        });
        // The order's gateway status: never paid here, so the subscription is not extended.
        backend.on("POST", "subscription-services/webapi/PaymentController/subscriptionTxn", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String orderId = x.query("orderId");
            JsonObject order = store.first("payment_orders", o -> ("ORD" + o.get("id").getAsLong()).equals(orderId));
            if (order == null) return Reply.error(404, "Order not found");
            JsonObject body = new JsonObject();
            body.addProperty("statusCode", 200);
            JsonArray messages = new JsonArray();
            JsonObject message = new JsonObject();
            message.add("message", order.get("status"));
            messages.add(message);
            body.add("responseMessage", messages);
            return Reply.json(body);
        });
        backend.on("GET", "subscription-services/webapi/CustomerController/getpersonalDetails", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject details = store.first("personal_details", d -> d.get("owner").getAsLong() == user.get("id").getAsLong());
            if (details == null) {
                details = new JsonObject();
                details.add("name", user.get("firstName"));
                details.add("mobileNumber", user.get("mobileNumber"));
            }
            return Reply.json(listOutcome(details));
        });
        backend.on("POST", "subscription-services/webapi/CustomerController/setpersonalDetails", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject details = x.json();
            details.addProperty("owner", user.get("id").getAsLong());
            JsonObject old = store.first("personal_details", d -> d.get("owner").getAsLong() == user.get("id").getAsLong());
            if (old != null) store.delete("personal_details", old.get("id").getAsLong());
            store.insert("personal_details", details);
            return Reply.json(listOutcome(null));
        });
        // The vehicle's connected-service packages, each enabled when its subscription holds it.
        backend.on("GET", "subscription-services/webapi/CustomerController/subscriptionDataByVehicleId", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String vin = x.query("vehicleId");
            JsonObject subscription = store.first("subscriptions", s -> text(s, "vin").equals(vin) && ownsVin(user, vin));
            if (subscription == null) return Reply.json(listOutcome(null));
            List<JsonElement> held = subscription.has("packages") ? subscription.getAsJsonArray("packages").asList() : List.of();
            JsonArray packages = new JsonArray();
            double price = 0;
            for (JsonObject offered : store.all("service_packages")) {
                JsonObject shown = offered.deepCopy();
                boolean enabled = held.contains(offered.get("packageId"));
                shown.addProperty("enable", enabled ? 1 : 0);
                if (enabled) price += offered.get("price").getAsDouble();
                packages.add(shown);
            }
            long end = LocalDateTime.parse(text(subscription, "expiryDate")).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            JsonObject data = new JsonObject();
            data.add("vehicleId", subscription.get("id"));
            data.addProperty("endDate", end);
            data.addProperty("price", price);
            data.addProperty("active", end > System.currentTimeMillis());
            data.add("packageModel", packages);
            return Reply.json(listOutcome(data));
        });
        backend.on("GET", "imaxx/invoice/state", x -> master(x, store, "states", "state"));
        backend.on("GET", "imaxx/invoice/title", x -> master(x, store, "titles", "title"));
        backend.on("GET", "pointofinterest/tollcharge/config", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject config = store.first("toll_config", c -> text(c, "vehicleId").equals(x.query("vehicleId")));
            return Reply.json(config == null ? outcome(204, "FAILURE", "No issuer linked", null) : outcome(200, "SUCCESS", "Success", config));
        });
        backend.on("POST", "highwaydelite/bill-pay/fastag/balance", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject tag = store.first("fastags", t -> text(t, "billerId").equals(text(request, "billerId"))
                    && text(t, "vehicleNumber").equalsIgnoreCase(text(request, "vehicleNumber")));
            JsonObject body = new JsonObject();
            if (tag == null) {
                body.addProperty("status", "Failure");
                body.addProperty("message", "No FASTag for the vehicle with this issuer");
                return Reply.json(body);
            }
            JsonObject fastag = new JsonObject();
            fastag.add("balance", tag.get("balance"));
            JsonObject data = new JsonObject();
            data.add("fastag", fastag);
            body.addProperty("status", "Success");
            body.add("data", data);
            return Reply.json(body);
        });
        // The user's FASTag orders, newest first, one page at a time.
        backend.on("GET", "highwaydelite/bill-pay/bosch/orders", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            List<JsonObject> orders = store.find("fastag_orders", o -> text(o, "mobile").equals(x.query("userId")));
            orders.sort(Comparator.comparing((JsonObject o) -> text(o, "createdAt")).reversed());
            int size = Integer.parseInt(x.query("pageSize"));
            int from = (Integer.parseInt(x.query("pageNumber")) - 1) * size;
            JsonArray page = new JsonArray();
            for (JsonObject order : orders.subList(Math.min(from, orders.size()), Math.min(from + size, orders.size()))) page.add(order);
            JsonObject list = new JsonObject();
            list.add("orders", page);
            list.addProperty("total", orders.size());
            JsonObject body = new JsonObject();
            body.addProperty("status", "Success");
            body.add("data", list);
            return Reply.json(body);
        });
        // The FASTag issuers (rows of "billers" in the Biller shape, with billerId for id: name, fetchRequirement,
        // supportBillValidation, balanceSupported, inputParams, paymentChannels).
        backend.on("POST", "highwaydelite/bill-pay/bosch/billers", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonArray shown = new JsonArray();
            for (JsonObject biller : store.all("billers")) {
                JsonObject row = biller.deepCopy();
                row.add("id", biller.get("billerId"));
                shown.add(row);
            }
            JsonObject billers = new JsonObject();
            billers.add("billers", shown);
            return Reply.json(hdStatus(billers));
        });
        // The vehicle's registration number and model; the number may be changed 3 times.
        backend.on("GET", "requestaccess/vehicle-details/registration-number", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            for (JsonElement element : AlertRoutes.fleetVehicles(user)) {
                JsonObject vehicle = element.getAsJsonObject();
                if (!text(vehicle, "id").equals(x.query("vehicleId"))) continue;
                JsonObject info = new JsonObject();
                info.add("registrationNumber", vehicle.get("registrationNumber"));
                info.addProperty("modelName", text(vehicle, "modelName"));
                int updates = vehicle.has("registrationUpdates") ? vehicle.get("registrationUpdates").getAsInt() : 0;
                info.addProperty("updateCount", updates);
                info.addProperty("updateCountRemaining", Math.max(3 - updates, 0));
                return Reply.json(listOutcome(info));
            }
            return Reply.error(404, "Vehicle not found");
        });
        // A fetch-mandatory issuer's bill for the tag of the vehicle number given in the first
        // input: the amounts the issuer accepts, in paise, under a request id the payment names.
        backend.on("POST", "highwaydelite/bill-pay/bosch/bill", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject biller = biller(store, text(request, "billerId"));
            JsonArray inputs = request.getAsJsonObject("inputParams").getAsJsonArray("input");
            String number = inputs.isEmpty() ? "" : text(inputs.get(0).getAsJsonObject(), "paramValue");
            JsonObject tag = fastag(store, text(request, "billerId"), number);
            if (biller == null || tag == null) return Reply.error(404, "No FASTag for the vehicle with this issuer");
            JsonObject bill = fastagRequest(store, tag);
            bill.add("inputParams", request.get("inputParams"));
            bill.add("validAmountRange", channel(biller));
            JsonObject billerResponse = new JsonObject();
            billerResponse.add("customerName", tag.get("customerName"));
            billerResponse.addProperty("billAmount", 0);
            bill.add("billerResponse", billerResponse);
            JsonObject data = new JsonObject();
            data.add("bill", bill);
            return Reply.json(hdStatus(data));
        });
        // A validating issuer checks the amount (paise) against its limits for the vehicle's tag.
        backend.on("POST", "highwaydelite/bill-pay/bosch/validate", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject biller = biller(store, text(request, "billerId"));
            String amount = "", number = "";
            for (JsonElement input : request.getAsJsonObject("inputParams").getAsJsonArray("input")) {
                String name = text(input.getAsJsonObject(), "paramName");
                if (name.equals("Amount")) amount = text(input.getAsJsonObject(), "paramValue");
                else number = text(input.getAsJsonObject(), "paramValue");
            }
            JsonObject tag = fastag(store, text(request, "billerId"), number);
            if (biller == null || tag == null) return Reply.error(404, "No FASTag for the vehicle with this issuer");
            JsonObject range = channel(biller);
            long paise = Long.parseLong(amount);
            if (paise < range.get("minAmount").getAsLong() || paise > range.get("maxAmount").getAsLong()) {
                return Reply.error(400, "Amount out of the issuer's range");
            }
            JsonObject validation = fastagRequest(store, tag);
            validation.addProperty("approvalRefNo", "AP" + text(validation, "requestId"));
            JsonObject data = new JsonObject();
            data.add("validation", validation);
            return Reply.json(hdStatus(data));
        });
        // A recharge order for a fetched or validated request; the gateway is not rebuilt, so
        // the order stays PENDING.
        backend.on("POST", "highwaydelite/bill-pay/bosch/orders", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String requestId = text(request.getAsJsonObject("payload"), "requestId");
            JsonObject issued = store.first("fastag_requests", r -> text(r, "requestId").equals(requestId));
            if (issued == null || !text(issued, "billerId").equals(text(request, "billerId"))) return Reply.error(400, "Unknown bill request");
            JsonObject order = new JsonObject();
            order.add("mobile", request.get("userId"));
            order.add("billerId", issued.get("billerId"));
            order.add("vehicleNumber", issued.get("vehicleNumber"));
            order.addProperty("orderAmount", Long.parseLong(text(request, "amount")) / 100);
            order.add("paymentMode", request.get("paymentMode"));
            order.addProperty("txnStatus", "PENDING");
            order.addProperty("createdAt", LocalDateTime.now(ZoneId.of("UTC")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
            store.insert("fastag_orders", order);
            order.addProperty("orderId", "FT" + text(order, "id"));
            JsonObject created = new JsonObject();
            created.add("orderId", order.get("orderId"));
            created.addProperty("paymentSessionId", "session-" + text(order, "orderId"));
            JsonObject data = new JsonObject();
            data.add("order", created);
            return Reply.json(hdStatus(data));
        });
        // The loans registered to the mobile number, each as a loan and its account summary.
        backend.on("POST", "proxyservice/crm/v1/getData", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String mobile = text(x.json(), "MobileNo");
            JsonArray loans = new JsonArray();
            JsonArray summaries = new JsonArray();
            for (JsonObject loan : store.find("loans", l -> mobile.equals(text(l, "RegisteredMobileNumber")))) {
                JsonObject shown = new JsonObject();
                for (String field : new String[]{"AccountNumber", "Asset", "VehicleRegistrationNo"}) shown.add(field, loan.get(field));
                loans.add(shown);
                summaries.add(loan);
            }
            if (loans.isEmpty()) return Reply.json(outcome(204, "FAILURE", "No loans found", null));
            JsonObject data = new JsonObject();
            data.add("Vehicle_Loan", loans);
            data.add("Vehicle_Account_summary", summaries);
            return Reply.json(outcome(200, "SUCCESS", "Success", data));
        });
    }

    private static boolean ownsVin(JsonObject user, String vin) {
        JsonArray vehicles = user.getAsJsonArray("vehicleList");
        if (vehicles != null) {
            for (JsonElement vehicle : vehicles) if (vin.equals(text(vehicle.getAsJsonObject(), "vin"))) return true;
        }
        return false;
    }

    /** The user's vehicle subscription by the encrypted vehicle id the app passes. */
    private static JsonObject subscription(Store store, JsonObject user, String encryptedId) {
        return store.first("subscriptions", s -> text(s, "encriptedVehicleId").equals(encryptedId) && ownsVin(user, text(s, "vin")));
    }

    private static Reply master(Backend.Exchange x, Store store, String table, String field) {
        if (x.user() == null) return Reply.error(401, "Unauthorized");
        JsonArray rows = new JsonArray();
        for (JsonObject row : store.all(table)) rows.add(row);
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.add(field, rows);
        return Reply.json(body);
    }

    /** The subscription services' envelope: responseMessage is a list. */
    private static JsonObject listOutcome(JsonElement data) {
        JsonObject body = outcome(200, "SUCCESS", "Success", data);
        JsonArray messages = new JsonArray();
        messages.add(body.remove("responseMessage"));
        body.add("responseMessage", messages);
        return body;
    }

    private static List<JsonObject> openBookings(Store store, Predicate<JsonObject> filter) {
        return store.find("service_bookings", b -> "No".equals(text(b, "bookingCancel")) && filter.test(b));
    }

    private static JsonObject dealer(Store store, String locationCode) {
        return store.first("dealers", d -> text(d, "locationCode").equals(locationCode));
    }

    /** The bookings that hold a place in the dealer's slot. */
    private static int taken(Store store, JsonObject dealer, LocalDateTime when) {
        return openBookings(store, b -> text(b, "locationCode").equals(text(dealer, "locationCode"))
                && when.toLocalDate().toString().equals(text(b, "appointmentDate1"))
                && when.toLocalTime().format(CLOCK).equals(text(b, "appointmentTime1"))).size();
    }

    /** The bill-pay envelope: status "Success" with the answer under "data". */
    private static JsonObject hdStatus(JsonElement data) {
        JsonObject body = data(data);
        body.addProperty("status", "Success");
        return body;
    }

    private static JsonObject biller(Store store, String id) {
        return store.first("billers", b -> text(b, "billerId").equals(id));
    }

    private static JsonObject fastag(Store store, String billerId, String vehicleNumber) {
        return store.first("fastags", t -> text(t, "billerId").equals(billerId) && text(t, "vehicleNumber").equalsIgnoreCase(vehicleNumber));
    }

    /** The issuer's first payment channel's limits, in paise. */
    private static JsonObject channel(JsonObject biller) {
        JsonObject info = biller.getAsJsonObject("paymentChannels").getAsJsonArray("paymentChannelInfo").get(0).getAsJsonObject();
        JsonObject range = new JsonObject();
        range.add("minAmount", info.get("minAmount"));
        range.add("maxAmount", info.get("maxAmount"));
        return range;
    }

    /** A bill fetch or validation for the tag, kept under a new request id that an order must name. */
    private static JsonObject fastagRequest(Store store, JsonObject tag) {
        JsonObject issued = new JsonObject();
        issued.add("billerId", tag.get("billerId"));
        issued.add("vehicleNumber", tag.get("vehicleNumber"));
        issued.addProperty("requestId", java.util.UUID.randomUUID().toString());
        store.insert("fastag_requests", issued);
        JsonObject answer = new JsonObject();
        answer.add("requestId", issued.get("requestId"));
        answer.addProperty("responseCode", "000");
        answer.add("additionalInfo", new JsonObject());
        return answer;
    }

    /** The service-booking API's envelope: the answer under "data". */
    private static JsonObject data(JsonElement value) {
        JsonObject body = new JsonObject();
        body.add("data", value);
        return body;
    }

    /** The app's usual envelope: statusCode, responseMessage {type, message} and dataModel. */
    private static JsonObject outcome(int status, String type, String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", status);
        JsonObject responseMessage = new JsonObject();
        responseMessage.addProperty("type", type);
        responseMessage.addProperty("message", message);
        body.add("responseMessage", responseMessage);
        if (data != null) body.add("dataModel", data);
        return body;
    }

}

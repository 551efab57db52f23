/*
 * Part of the backend stand-in (see Backend): vehicle service booking, subscriptions, payments,
 * FASTag and vehicle loans. Service booking (base imaxx/): dealers are rows of table "dealers"
 * (dealerName, address, latitude, longitude, locationCode, parentGroup, branchName, isPreferred,
 * slots [{time "hh:mm a", capacity}]), service types rows of "service_types" (id, description),
 * cancellation reasons rows of "cancel_reasons" (name, value); bookings go to "service_bookings" in
 * the app's appointment shape (appointmentDate1 "yyyy-MM-dd", appointmentTime1 "HH:mm:ss"). Subscriptions: rows of "subscriptions" (vin, encriptedVehicleId,
 * vehicleRegistration, modelName, fuelType, expiryDate "yyyy-MM-dd'T'HH:mm[:ss]"), plans rows of
 * "subscription_plans" (pkgId, price, offerPrice, validity, modelCode, ...), customer details rows
 * of "personal_details", master lists "states" and "titles"; connected-service packages rows of
 * "service_packages" (packageId, packageName, packageType, featuresCount, price), the ones a
 * vehicle holds listed in its subscription's "packages". The payment gateway is not rebuilt:
 * an order ("payment_orders") is opened and stays PENDING, so no payment ever completes. FASTag:
 * the issuer linked to a vehicle is a row of "toll_config" (vehicleId, bankId, bankName,
 * isBalanceSupported), tags rows of "fastags" (billerId, vehicleNumber, balance), recharges and
 * toll orders rows of "fastag_orders" (mobile, orderId, orderAmount, txnStatus, createdAt, ...), issuers rows of
 * "billers" (the Biller shape, its id as billerId), bill fetches and validations rows of "fastag_requests" (requestId, billerId, vehicleNumber).
 * The car app: a package's features are its row's "features" (elementCode, elementName); asking for
 * a package puts it in the subscription's "pendingPackages"; its renewal plan is a row of
 * "subscription_master" (featureCode, price, validity) and its order keeps the app's orderId; a
 * vehicle's payment history lists its "payment_orders" (vin, amount, status, startDate, endDate,
 * paymentMode). The rewards club is described at rewardRoutes.
 * Loans are rows of table "loans" in the lender's account-summary shape (AccountNumber, Asset,
 * VehicleRegistrationNo, RegisteredMobileNumber, EMIAmount, NoOfInstalments, dates such as
 * AccountDate and NextEMIDueDate as "yyyy-MM-dd", ...); the lender's receipts are rows of
 * "loan_receipts" (AccountNumber, Received_Payment, Received_Date "yyyy-MM-dd", Receipt_Type, Receipt_Number).
 */
package backend;

import static backend.AlertRoutes.array;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

final class ServiceRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static KeyPair gatewayKey;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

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
        // A vehicle with an open booking can't be booked again; the repair order the dealer has open for it.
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
            // The vehicle's repair order at the dealer, while it is open or waiting for payment.
            JsonObject ro = store.first("repair_orders", r -> chassis.equals(text(r, "chassisNumber")) && !"CLOSED".equals(text(r, "status")));
            if (ro != null) status.add("roBillDetail", bill(ro));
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
                shown.addProperty("expiryDate", LocalDateTime.parse(text(subscription, "expiryDate")).format(STAMP));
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
            if (ownsVin(user, x.query("vehicleId"))) return Reply.json(listOutcome(paymentHistory(store, x.query("vehicleId"))));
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
            if (x.query("orderId") != null) return carOrder(store, user, x.query("orderId"), x.query("featureCode"));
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
            order.add("validity", plan.get("validity"));
            order.addProperty("txnDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")));
            order.addProperty("status", "PENDING");
            store.insert("payment_orders", order);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", "ORD" + order.get("id").getAsLong());
            data.addProperty("payVehicleId", text(subscription, "encriptedVehicleId"));
            data.addProperty("accessCode", "local-gateway");
            return Reply.json(listOutcome(data));
        });
        // The vehicle's subscription payments: earlier ones ("subscription_history" rows, in the app's
        // shape, by vin) and the orders opened here, each covering its validity from the expiry date.
        backend.on("GET", "subscription-services/webapi/CustomerController/getPackageInfvehicle", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject subscription = subscription(store, user, x.query("vehicleId"));
            if (subscription == null) return Reply.error(404, "Vehicle not found");
            JsonArray payments = array(store.find("subscription_history", h -> text(h, "vin").equals(text(subscription, "vin"))));
            LocalDateTime expiry = LocalDateTime.parse(text(subscription, "expiryDate"));
            for (JsonObject order : store.find("payment_orders", o -> text(o, "vin").equals(text(subscription, "vin")))) {
                JsonObject payment = new JsonObject();
                payment.add("vehicleId", subscription.get("id"));
                payment.addProperty("orderId", "ORD" + order.get("id").getAsLong());
                payment.addProperty("price", order.get("amount").getAsInt());
                payment.addProperty("txnStatus", "SUCCESS".equals(text(order, "status")));
                payment.add("txnDate", order.get("txnDate"));
                payment.add("validity", order.get("validity"));
                payment.addProperty("startDate", expiry.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                payment.addProperty("endDate", expiry.plusMonths(order.get("validity").getAsLong()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                payments.add(payment);
            }
            return Reply.json(listOutcome(payments));
        });
        // The order's gateway status: never paid here, so the subscription is not extended.
        backend.on("POST", "subscription-services/webapi/PaymentController/subscriptionTxn", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String orderId = x.query("orderId");
            JsonObject order = store.first("payment_orders", o -> ("ORD" + o.get("id").getAsLong()).equals(orderId) || text(o, "orderId").equals(orderId));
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
            JsonObject subscription = subscriptionByVin(store, user, vin);
            if (subscription == null) return Reply.json(listOutcome(null));
            List<JsonElement> held = subscription.has("packages") ? subscription.getAsJsonArray("packages").asList() : List.of();
            List<JsonElement> pending = subscription.has("pendingPackages") ? subscription.getAsJsonArray("pendingPackages").asList() : List.of();
            JsonArray packages = new JsonArray();
            double price = 0;
            // The base package has a card of its own; the list above it shows the others, so it comes last.
            List<JsonObject> offeredPackages = store.all("service_packages");
            offeredPackages.sort(Comparator.comparing(p -> "BASE".equalsIgnoreCase(text(p, "packageType"))));
            for (JsonObject offered : offeredPackages) {
                JsonObject shown = offered.deepCopy();
                shown.remove("features");
                boolean enabled = held.contains(offered.get("packageId"));
                shown.addProperty("enable", enabled ? 1 : pending.contains(offered.get("packageId")) ? 2 : 0);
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
        // A package's features; the base package (type 1) is the one of type BASE.
        backend.on("GET", "subscription-services/webapi/CustomerController/userSubscriptionData", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            boolean base = "1".equals(x.query("packageType"));
            JsonObject offered = store.first("service_packages", p -> base ? "BASE".equalsIgnoreCase(text(p, "packageType"))
                    : text(p, "packageId").equals(x.query("packageId")));
            if (offered == null) return Reply.error(404, "Package not found");
            JsonObject node = new JsonObject();
            node.add("parentNodeName", offered.get("packageName"));
            node.add("elementList", offered.has("features") ? offered.get("features") : new JsonArray());
            JsonArray nodes = new JsonArray();
            nodes.add(node);
            return Reply.json(listOutcome(nodes));
        });
        // Subscribing to a package asks for it: it stays pending (enable 2) until paid, which never happens here.
        backend.on("POST", "subscription-services/webapi/CustomerController/activeVehiclePackage", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String vin = x.query("vehicleId");
            JsonObject subscription = subscriptionByVin(store, user, vin);
            JsonObject offered = store.first("service_packages", p -> text(p, "packageId").equals(x.query("packageId")));
            if (subscription == null || offered == null) return Reply.json(listOutcome(404, "FAILURE", "No such package for the vehicle", null));
            if (!subscription.has("pendingPackages")) subscription.add("pendingPackages", new JsonArray());
            JsonArray pending = subscription.getAsJsonArray("pendingPackages");
            boolean held = subscription.has("packages") && subscription.getAsJsonArray("packages").contains(offered.get("packageId"));
            if (held || pending.contains(offered.get("packageId"))) return Reply.json(listOutcome(409, "FAILURE", "Package already requested", null));
            pending.add(offered.get("packageId"));
            return Reply.json(listOutcome(200, "SUCCESS", "Package requested", null));
        });
        // The day to be reminded of the subscription's expiry.
        backend.on("POST", "subscription-services/webapi/CustomerController/customExpiryAlert", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String vin = x.query("vehicleId");
            JsonObject subscription = subscriptionByVin(store, user, vin);
            if (subscription == null) return Reply.json(listOutcome(404, "FAILURE", "Vehicle not found", null));
            subscription.addProperty("expiryReminder", Long.parseLong(x.query("timeStamp")));
            return Reply.json(listOutcome(200, "SUCCESS", "Reminder set", null));
        });
        // The car app's renewal price (its plan, F189).
        backend.on("GET", "subscription-services/webapi/CustomerController/subscriptionMasterData", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject plan = store.first("subscription_master", p -> true);
            return Reply.json(plan == null ? listOutcome(404, "FAILURE", "No plan", null) : listOutcome(plan));
        });
        rewardRoutes(backend, store);
        backend.on("GET", "imaxx/invoice/state", x -> master(x, store, "states", "state"));
        backend.on("GET", "imaxx/invoice/title", x -> master(x, store, "titles", "title"));
        backend.on("GET", "pointofinterest/tollcharge/config", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            // The FASTag tile asks by the vehicle's id, a low-balance alert by its VIN: either names its link.
            String asked = x.query("vehicleId");
            JsonObject vehicle = fleetVehicle(store, x.user(), v -> asked.equals(text(v, "id")) || asked.equals(text(v, "vin")));
            List<String> names = vehicle == null ? List.of(asked) : List.of(text(vehicle, "id"), text(vehicle, "vin"));
            JsonObject config = store.first("toll_config", c -> names.contains(text(c, "vehicleId")));
            return Reply.json(config == null ? outcome(204, "FAILURE", "No issuer linked", null) : outcome(200, "SUCCESS", "Success", config));
        });
        // Choosing an issuer asks for the tag's balance: a tag found links the issuer to the user's vehicle,
        // named by its registration number (the bank screen) or its VIN (an unlinked vehicle's alert).
        backend.on("POST", "highwaydelite/bill-pay/fastag/balance", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String number = text(request, "vehicleNumber");
            JsonObject vehicle = numbered(store, x.user(), number);
            JsonObject tag = fastag(store, text(request, "billerId"), vehicle, number);
            JsonObject biller = biller(store, text(request, "billerId"));
            if (tag != null && vehicle != null && biller != null) {
                String vehicleId = text(vehicle, "id");
                JsonObject link = store.first("toll_config", c -> text(c, "vehicleId").equals(vehicleId));
                if (link == null) link = store.insert("toll_config", new JsonObject());
                link.addProperty("vehicleId", vehicleId);
                link.add("bankId", biller.get("billerId"));
                link.add("bankName", biller.get("name"));
                link.add("isBalanceSupported", biller.get("balanceSupported"));
            }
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
        // A fetch-mandatory issuer's bill for the tag of the vehicle (registration number or VIN) in the first
        // input: the amounts the issuer accepts, in paise, under a request id the payment names.
        backend.on("POST", "highwaydelite/bill-pay/bosch/bill", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject biller = biller(store, text(request, "billerId"));
            JsonArray inputs = request.getAsJsonObject("inputParams").getAsJsonArray("input");
            String number = inputs.isEmpty() ? "" : text(inputs.get(0).getAsJsonObject(), "paramValue");
            JsonObject tag = fastag(store, text(request, "billerId"), numbered(store, x.user(), number), number);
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
            JsonObject tag = fastag(store, text(request, "billerId"), numbered(store, x.user(), number), number);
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
        finance(backend, store);
        repairOrders(backend, store);
        roadside(backend, store);
    }

    /**
     * Repair orders, kept by the dealers' systems: rows of "repair_orders" (roNumber, mobileNumber,
     * chassisNumber, registrationNumber, model, customerName, dealerName, locationCode, parentGroup,
     * locationName, mileage, serviceCategory, serviceType, roDate "yyyy-MM-dd", status OPEN,
     * PRE_INVOICED or CLOSED, approval "Yes"/"No", gstRate, parts [{partCode, partDesc, qty,
     * ratePerItem}], labour [{labourCode, labourDesc, labourCharges}], progress [{name, status, date,
     * time}], billNumber, billDate, the customer's address1..3). Amounts are worked out from the parts and labour.
     */
    private static void repairOrders(Backend backend, Store store) {
        // The mobile number's open bookings, open repair orders and pre-invoiced ones waiting for payment.
        backend.on("POST", "imaxx/service-booking/appointments/detailFromMobile", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String mobile = text(x.json(), "mobileNumber");
            JsonArray appointments = new JsonArray();
            for (JsonObject booking : openBookings(store, b -> mobile.equals(text(b, "mobileNumber")))) appointments.add(booking);
            JsonArray open = new JsonArray();
            JsonArray invoiced = new JsonArray();
            for (JsonObject ro : store.find("repair_orders", r -> mobile.equals(text(r, "mobileNumber")))) {
                if ("OPEN".equals(text(ro, "status"))) open.add(openRo(ro));
                if ("PRE_INVOICED".equals(text(ro, "status"))) invoiced.add(preInvoice(ro));
            }
            JsonObject status = new JsonObject();
            status.add("appointments", appointments);
            status.add("openRO", open);
            status.add("preinvoiceROClose", invoiced);
            status.addProperty("appointmentsLength", appointments.size());
            status.addProperty("openRoLength", open.size());
            status.addProperty("preInvoiceRoCloseLength", invoiced.size());
            return Reply.json(data(status));
        });
        // An open repair order: its progress and its estimate.
        backend.on("POST", "imaxx/service-booking/repair-orders", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject ro = repairOrder(store, text(x.json(), "roNumber"), text(x.json(), "chassisNumber"));
            if (ro == null) return Reply.error(404, "Repair order not found");
            JsonObject progress = new JsonObject();
            progress.add("chassisNumber", ro.get("chassisNumber"));
            progress.add("vehicleRegNumber", ro.get("registrationNumber"));
            progress.add("serviceType", ro.get("serviceType"));
            progress.add("vehicleStatus", ro.has("progress") ? ro.get("progress") : new JsonArray());
            JsonObject detail = openRo(ro);
            detail.add("regNumber", ro.get("registrationNumber"));
            JsonArray parts = new JsonArray();
            JsonArray labour = new JsonArray();
            // A line's gstAmount is its charge with the tax, in whole rupees: the estimate screen
            // sums it into the parts, labour and net totals.
            double rate = 1 + ro.get("gstRate").getAsDouble() / 100;
            for (JsonElement e : ro.getAsJsonArray("parts")) {
                JsonObject part = e.getAsJsonObject().deepCopy();
                double amount = part.get("qty").getAsDouble() * part.get("ratePerItem").getAsDouble();
                part.addProperty("gstAmount", String.valueOf(Math.round(amount * rate)));
                part.addProperty("total", String.valueOf(amount));
                parts.add(part);
            }
            for (JsonElement e : ro.getAsJsonArray("labour")) {
                JsonObject job = e.getAsJsonObject().deepCopy();
                job.addProperty("gstAmount", String.valueOf(Math.round(job.get("labourCharges").getAsDouble() * rate)));
                labour.add(job);
            }
            detail.add("partDetails", parts);
            detail.add("labourDetails", labour);
            detail.addProperty("totalAmount", String.valueOf(amounts(ro)[2]));
            JsonObject roDetail = new JsonObject();
            roDetail.add("isApproval", ro.get("approval"));
            roDetail.add("roOpenDetail", detail);
            JsonObject view = new JsonObject();
            view.add("mtraqStatus", progress);
            view.add("roDetail", roDetail);
            return Reply.json(data(view));
        });
        // The customer approves the estimate of an open repair order.
        backend.on("POST", "imaxx/service-booking/repair-orders/estimations", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject ro = repairOrder(store, text(request, "roNumber"), text(request, "chassisNumber"));
            if (ro == null || !"OPEN".equals(text(ro, "status"))) return Reply.error(404, "Repair order not found");
            ro.addProperty("approval", "Yes");
            ro.add("approvedBy", x.user().get("mobileNumber"));
            JsonObject message = new JsonObject();
            message.addProperty("message", "Estimate approved");
            return Reply.json(data(message));
        });
        // A repair order's bill, by its bill number.
        backend.on("POST", "imaxx/service-booking/repair-orders/bills", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject ro = store.first("repair_orders", r -> text(r, "chassisNumber").equals(text(request, "chassisNumber"))
                    && request.getAsJsonArray("roBillNo").contains(r.get("billNumber")));
            if (ro == null) return Reply.error(404, "No such bill");
            JsonObject bill = new JsonObject();
            bill.add("roInfo", lines(ro, bill(ro)));
            return Reply.json(data(bill));
        });
        // The pre-invoice of a repair order waiting for payment.
        backend.on("POST", "imaxx/service-booking/repair-orders/invoices", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject ro = repairOrder(store, text(request, "roNumber"), text(request, "chassisNumber"));
            if (ro == null || !"PRE_INVOICED".equals(text(ro, "status"))) return Reply.error(404, "No pre-invoice for the repair order");
            JsonObject detail = lines(ro, bill(ro));
            detail.add("chassisNo", ro.get("chassisNumber"));
            detail.add("model", ro.get("model"));
            detail.addProperty("netPreInvNetAmt", String.valueOf(amounts(ro)[2]));
            detail.addProperty("roStatus", "Pre-invoiced");
            JsonObject invoice = new JsonObject();
            invoice.add("dealerName", ro.get("dealerName"));
            invoice.add("roBillDetail", detail);
            return Reply.json(data(invoice));
        });
        // A gateway order for a pre-invoice's amount; it stays PENDING (no gateway here).
        backend.on("POST", "imaxx/service-booking/repair-orders/payment/metadata", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            JsonObject ro = repairOrder(store, text(request, "roNo"), text(request, "chassisNumber"));
            if (ro == null || !"PRE_INVOICED".equals(text(ro, "status"))) return Reply.error(404, "No bill for the repair order");
            return Reply.json(data(order(store, "repair-order", text(ro, "roNumber"), amounts(ro)[2])));
        });
        // The vehicle's repair orders with their bills, this year's or all.
        backend.on("POST", "imaxx/service-booking/repair-orders/all", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            boolean thisYear = "true".equals(x.query("isThisYear"));
            JsonArray infos = new JsonArray();
            double total = 0;
            for (JsonObject ro : store.find("repair_orders", r -> text(r, "chassisNumber").equals(text(request, "chassisNumber"))
                    && "CLOSED".equals(text(r, "status")) && (!thisYear || LocalDate.parse(text(r, "roDate")).getYear() == LocalDate.now().getYear()))) {
                infos.add(bill(ro));
                total += amounts(ro)[2];
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("totalNetBillAmount", total);
            summary.add("summary", new JsonArray());
            JsonObject history = new JsonObject();
            history.add("roInfos", infos);
            history.add("serviceHistorySummary", summary);
            return Reply.json(data(history));
        });
    }

    /**
     * Breakdown help, roadside assistance and shield plans. Vehicles as the service-booking
     * account knows them come from the signed-in user's fleet (a manager's: those mapped to him); the plans they hold
     * are rows of "rsa_details" and "shield_details" (chassisNumber and the app's detail fields),
     * the plans on offer rows of "rsa_schemes" and "shield_schemes" (model, and the app's scheme
     * fields), SOS reasons rows of "sos_reasons" (model, id, name, value), raised SOS rows of "sos_requests".
     */
    private static void roadside(Backend backend, Store store) {
        backend.on("GET", "imaxx/master/rsa/sos/reasons", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonArray reasons = array(store.find("sos_reasons", r -> text(r, "model").equals(x.query("model"))));
            JsonObject body = data(reasons);
            body.addProperty("message", "Success");
            return Reply.json(body);
        });
        backend.on("POST", "imaxx/rsa-shield-other/rsa/sos", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject sos = store.insert("sos_requests", x.json());
            JsonObject body = new JsonObject();
            body.addProperty("data", "SOS" + sos.get("id").getAsLong() + " raised: help is on the way");
            return Reply.json(body);
        });
        // The user's vehicle with the chassis number (its last eight characters), with the
        // roadside-assistance and shield plans it holds.
        backend.on("POST", "imaxx/user/v2/vehicle", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String chassis = text(x.json(), "chassisNumber");
            JsonArray owned = new JsonArray();
            for (JsonElement element : FleetRoutes.fleet(store, user)) {
                JsonObject vehicle = element.getAsJsonObject();
                if (!text(vehicle, "vinPlainText").endsWith(chassis)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("chassisNumber", chassis);
                row.add("vin", vehicle.get("vinPlainText"));
                row.add("regNo", vehicle.get("registrationNumber"));
                row.add("model", vehicle.get("dmsModelDesc"));
                row.add("custMobile", user.get("mobileNumber"));
                row.add("customerName", user.get("firstName"));
                row.add("customerId", user.get("id"));
                row.addProperty("isOwned", true);
                row.add("rsaDetails", array(store.find("rsa_details", d -> chassis.equals(text(d, "chassisNumber")))));
                row.add("shieldDetails", array(store.find("shield_details", d -> chassis.equals(text(d, "chassisNumber")))));
                owned.add(row);
            }
            JsonObject list = new JsonObject();
            list.add("ownedVehicleModel", owned);
            list.addProperty("enableTrackVehicle", false);
            JsonObject body = data(list);
            body.addProperty("message", "Success");
            return Reply.json(body);
        });
        backend.on("POST", "imaxx/rsa-shield-other/rsa/schemes", x -> schemes(x, store, "rsa_schemes"));
        backend.on("POST", "imaxx/rsa-shield-other/shield/schemes", x -> schemes(x, store, "shield_schemes"));
        // Gateway orders for a plan's price; they stay PENDING (no gateway here). A shield plan
        // is named by its scheme category and its amount (plans of one category differ in price),
        // a roadside-assistance plan by its scheme code.
        backend.on("POST", "imaxx/rsa-shield-other/rsa/payment/metadata", x -> planOrder(x, store, "rsa_schemes", "rsa",
                (plan, sent) -> text(plan, "schemeCode").equals(text(sent, "schemeCode"))));
        backend.on("POST", "imaxx/rsa-shield-other/shield/payment/metadata", x -> planOrder(x, store, "shield_schemes", "shield",
                (plan, sent) -> text(plan, "schemeCategory").equals(text(sent, "schemeCategory"))
                        && text(plan, "schemeAmount").equals(text(sent, "shieldAmount"))));
    }

    private static Reply schemes(Backend.Exchange x, Store store, String table) {
        if (x.user() == null) return Reply.error(401, "Unauthorized");
        JsonObject request = x.json();
        // Only for a vehicle of the user's with that chassis number (its VIN's last characters).
        JsonArray vehicles = FleetRoutes.fleet(store, x.user());
        boolean held = vehicles.asList().stream().anyMatch(v -> text(v.getAsJsonObject(), "vinPlainText").endsWith(text(request, "chassisNumber")));
        JsonArray plans = array(store.find(table, p -> held && text(p, "model").equals(text(request, "modelGroupDesc"))));
        JsonObject schemes = new JsonObject();
        schemes.add("applicableSchemes", plans);
        schemes.add("regNum", request.get("chassisNumber"));
        schemes.addProperty("tax", 18);
        return Reply.json(data(schemes));
    }

    private static Reply planOrder(Backend.Exchange x, Store store, String table, String module,
            BiPredicate<JsonObject, JsonObject> named) {
        if (x.user() == null) return Reply.error(401, "Unauthorized");
        JsonObject request = x.json();
        JsonObject plan = store.first(table, p -> named.test(p, request));
        if (plan == null) return Reply.error(404, "No such plan");
        JsonObject details = order(store, module, text(request, "chassisNumber"), plan.get("finalAmountToPay").getAsDouble());
        return Reply.json(data(details));
    }

    /** Opens a PENDING gateway order and answers its account details, as the gateway's form needs them. */
    private static JsonObject order(Store store, String module, String reference, double amount) {
        JsonObject order = new JsonObject();
        order.addProperty("module", module);
        order.addProperty("reference", reference);
        order.addProperty("chassisNumber", reference);
        order.addProperty("amount", amount);
        order.addProperty("status", "PENDING");
        store.insert("payment_orders", order);
        JsonObject account = new JsonObject();
        account.addProperty("orderId", "ORD" + order.get("id").getAsLong());
        account.addProperty("accessCode", "local-gateway");
        account.addProperty("merchantId", "local-merchant");
        account.addProperty("encVal", Base64.getEncoder().encodeToString(("order=ORD" + order.get("id").getAsLong() + "&amount=" + amount).getBytes()));
        account.addProperty("url", "http://127.0.0.1:" + Backend.PORT + "/gateway/pay");
        account.addProperty("redirectUrl", "http://127.0.0.1:" + Backend.PORT + "/gateway/return");
        account.addProperty("cancelUrl", "http://127.0.0.1:" + Backend.PORT + "/gateway/cancel");
        JsonObject details = new JsonObject();
        details.add("accountDetails", account);
        return details;
    }

    /** The bill with the customer and its part and labour lines, in the bill shape. */
    private static JsonObject lines(JsonObject ro, JsonObject info) {
        info.add("custName", ro.get("customerName"));
        info.add("regNo", ro.get("registrationNumber"));
        info.add("phoneNo", ro.get("mobileNumber"));
        JsonArray parts = new JsonArray();
        for (JsonElement e : ro.getAsJsonArray("parts")) {
            JsonObject part = e.getAsJsonObject();
            JsonObject shown = new JsonObject();
            shown.add("partNo", part.get("partCode"));
            shown.add("partDesc", part.get("partDesc"));
            shown.add("qty", part.get("qty"));
            shown.add("rate", part.get("ratePerItem"));
            shown.addProperty("partAmt", String.valueOf(part.get("qty").getAsDouble() * part.get("ratePerItem").getAsDouble()));
            parts.add(shown);
        }
        JsonArray labour = new JsonArray();
        for (JsonElement e : ro.getAsJsonArray("labour")) {
            JsonObject job = e.getAsJsonObject();
            JsonObject shown = new JsonObject();
            for (String field : new String[]{"labourCode", "labourDesc", "labourCharges"}) shown.add(field, job.get(field));
            shown.add("labCode", job.get("labourCode"));
            shown.add("labDesc", job.get("labourDesc"));
            labour.add(shown);
        }
        info.add("partDetails", parts);
        info.add("labourDetails", labour);
        return info;
    }

    private static JsonObject repairOrder(Store store, String roNumber, String chassis) {
        return store.first("repair_orders", r -> text(r, "roNumber").equals(roNumber) && text(r, "chassisNumber").equals(chassis));
    }

    /** Parts, labour and the total with GST. */
    private static double[] amounts(JsonObject ro) {
        double parts = 0, labour = 0;
        for (JsonElement e : ro.getAsJsonArray("parts")) parts += e.getAsJsonObject().get("qty").getAsDouble() * e.getAsJsonObject().get("ratePerItem").getAsDouble();
        for (JsonElement e : ro.getAsJsonArray("labour")) labour += e.getAsJsonObject().get("labourCharges").getAsDouble();
        parts = Math.round(parts * 100) / 100.0; // sums of money, to the paisa
        labour = Math.round(labour * 100) / 100.0;
        return new double[] {parts, labour, Math.round((parts + labour) * (100 + ro.get("gstRate").getAsDouble())) / 100.0};
    }

    private static JsonObject openRo(JsonObject ro) {
        JsonObject shown = new JsonObject();
        for (String field : new String[]{"roNumber", "mobileNumber", "chassisNumber", "registrationNumber", "model", "dealerName", "approval",
                "customerName", "serviceCategory", "locationCode", "parentGroup", "locationName", "mileage", "roDate"}) shown.add(field, ro.get(field));
        double[] amounts = amounts(ro);
        shown.addProperty("baseCostExcludingGST", String.valueOf(amounts[0] + amounts[1]));
        shown.addProperty("totalCostEstimateIncludingGST", String.valueOf(amounts[2]));
        shown.addProperty("gstAppliedOnBaseCost", String.valueOf(Math.round((amounts[2] - amounts[0] - amounts[1]) * 100) / 100.0));
        shown.addProperty("signatureFlag", "Yes".equals(text(ro, "approval")) ? "Y" : "N");
        shown.add("createdDate", ro.get("roDate"));
        return shown;
    }

    private static JsonObject preInvoice(JsonObject ro) {
        JsonObject shown = new JsonObject();
        shown.add("preInvoiceId", ro.get("id"));
        shown.add("mobileNo", ro.get("mobileNumber"));
        shown.add("chassisNo", ro.get("chassisNumber"));
        shown.add("roNo", ro.get("roNumber"));
        shown.add("locationCode", ro.get("locationCode"));
        shown.add("parentCode", ro.get("parentGroup"));
        shown.add("customerName", ro.get("customerName"));
        shown.add("roDate", ro.get("roDate"));
        shown.addProperty("totalAmount", Math.round(amounts(ro)[2]));
        shown.add("createdDate", ro.get("roDate"));
        return shown;
    }

    /** A repair order's bill in the dealers' bill shape (roBillDetail, roInfo). */
    private static JsonObject bill(JsonObject ro) {
        JsonObject bill = new JsonObject();
        bill.add("chassis", ro.get("chassisNumber"));
        bill.add("regNum", ro.get("registrationNumber"));
        bill.add("roNum", ro.get("roNumber"));
        bill.add("roNo", ro.get("roNumber"));
        bill.add("roDate", ro.get("roDate"));
        bill.add("locationCode", ro.get("locationCode"));
        bill.add("locationName", ro.get("locationName"));
        bill.add("parentCode", ro.get("parentGroup"));
        bill.add("parentName", ro.get("dealerName"));
        bill.add("mileage", ro.get("mileage"));
        bill.add("serviceCategory", ro.get("serviceCategory"));
        bill.add("serviceType", ro.get("serviceType"));
        bill.add("roBillNum", ro.get("billNumber"));
        bill.add("roBillNo", ro.get("billNumber"));
        bill.add("roBillDate", ro.get("billDate"));
        for (String field : new String[]{"address1", "address2", "address3"}) bill.add(field, ro.get(field));
        double[] amounts = amounts(ro);
        bill.addProperty("netBillAmt", amounts[2]);
        bill.addProperty("roundOffAmt", String.valueOf(Math.round((Math.round(amounts[2]) - amounts[2]) * 100) / 100.0)); // up or down to whole rupees
        bill.addProperty("partAmtTotal", String.valueOf(amounts[0]));
        bill.addProperty("labAmtTotal", String.valueOf(amounts[1]));
        bill.addProperty("paidAmt", "CLOSED".equals(text(ro, "status")) ? amounts[2] : 0);
        bill.addProperty("outstandingAmt", String.valueOf("CLOSED".equals(text(ro, "status")) ? 0 : amounts[2]));
        bill.add("status", ro.get("status"));
        return bill;
    }

    /** The lender's routes past the loans list: sign-in by mobile number, a loan's last receipts and its schedule. */
    private static void finance(Backend backend, Store store) {
        // A mobile number with loans signs in; the answer lists its loan accounts.
        backend.on("POST", "proxyservice/crm/v1/auth", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String mobile = text(x.json(), "MobileNo");
            JsonArray accounts = new JsonArray();
            store.find("loans", l -> mobile.equals(text(l, "RegisteredMobileNumber"))).forEach(l -> accounts.add(l.get("AccountNumber")));
            return Reply.json(accounts.isEmpty() ? outcome(204, "FAILURE", "No loans found for this mobile number", null) : outcome(200, "SUCCESS", "Success", accounts));
        });
        // The account's last five receipts, newest first.
        backend.on("POST", "proxyservice/crm/v1/getlast5trandtls", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String account = text(x.json(), "AccountNumber");
            if (store.first("loans", l -> account.equals(text(l, "AccountNumber"))) == null) return Reply.json(outcome(204, "FAILURE", "No such loan", null));
            List<JsonObject> receipts = store.find("loan_receipts", r -> account.equals(text(r, "AccountNumber")));
            receipts.sort(Comparator.comparing((JsonObject r) -> text(r, "Received_Date")).reversed());
            JsonArray last = new JsonArray();
            receipts.stream().limit(5).forEach(last::add);
            JsonObject data = new JsonObject();
            data.add("lastFiveTrans", last);
            return Reply.json(outcome(200, "SUCCESS", "Success", data));
        });
        // One instalment of EMIAmount a month for NoOfInstalments months from AccountDate.
        backend.on("POST", "proxyservice/crm/v1/repayment_schedule", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            String account = text(x.json(), "AccountNumber");
            JsonObject loan = store.first("loans", l -> account.equals(text(l, "AccountNumber")));
            if (loan == null) return Reply.json(outcome(204, "FAILURE", "No such loan", null));
            JsonArray schedule = new JsonArray();
            for (int i = 1; i <= loan.get("NoOfInstalments").getAsInt(); i++) {
                JsonObject instalment = new JsonObject();
                instalment.addProperty("Instalment_No", i);
                instalment.addProperty("Due_Date", LocalDate.parse(text(loan, "AccountDate")).plusMonths(i).toString());
                instalment.add("Instalment_Amount", loan.get("EMIAmount"));
                schedule.add(instalment);
            }
            JsonObject data = new JsonObject();
            data.add("rePaymentSchedule", schedule);
            return Reply.json(outcome(200, "SUCCESS", "Success", data));
        });
    }

    /**
     * The rewards club: a member is a row of "reward_members" (owner, loyaltyId), points rows of
     * "reward_points" (owner, transactionTitle, point, pointType, pointIssueDate, pointExpiryDate).
     * Joining takes an OTP ("reward_otps": owner, requestCode, otp, validated), made here.
     */
    private static void rewardRoutes(Backend backend, Store store) {
        backend.on("GET", "iTraMS-webservices/reward/user/check", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject data = new JsonObject();
            data.addProperty("rewardMemberStatus", member(store, user) != null ? "enable" : "disable");
            return Reply.json(outcome(200, "SUCCESS", "Success", data));
        });
        backend.on("POST", "iTraMS-webservices/reward/user/generateOTP", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject otp = new JsonObject();
            otp.add("owner", user.get("id"));
            otp.addProperty("requestCode", String.valueOf(10000 + RANDOM.nextInt(90000)));
            otp.addProperty("otp", String.format("%06d", RANDOM.nextInt(1000000)));
            otp.addProperty("validated", false);
            store.insert("reward_otps", otp);
            JsonObject data = new JsonObject();
            data.add("requestCode", otp.get("requestCode"));
            return Reply.json(outcome(200, "SUCCESS", "OTP sent", data));
        });
        backend.on("POST", "iTraMS-webservices/reward/user/validateOTP", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject otp = rewardOtp(store, user, x.json());
            if (otp != null) otp.addProperty("validated", true);
            JsonObject data = new JsonObject();
            data.addProperty("status", otp != null ? "SUCCESS" : "FAILURE");
            return Reply.json(outcome(200, "SUCCESS", "Success", data));
        });
        backend.on("POST", "iTraMS-webservices/reward/user/registration", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject otp = rewardOtp(store, user, x.json());
            JsonObject data = new JsonObject();
            if (otp == null || !otp.get("validated").getAsBoolean() || member(store, user) != null) {
                data.addProperty("status", "FAILURE");
                return Reply.json(outcome(200, "FAILURE", "Registration refused", data));
            }
            store.delete("reward_otps", otp.get("id").getAsLong());
            JsonObject member = new JsonObject();
            member.add("owner", user.get("id"));
            store.insert("reward_members", member);
            member.addProperty("loyaltyId", "PC" + member.get("id").getAsLong());
            data.addProperty("status", "Success");
            return Reply.json(outcome(200, "SUCCESS", "Registered", data));
        });
        // The member's balance: the sum of the points earned and spent.
        backend.on("GET", "iTraMS-webservices/reward/user/balance", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject member = member(store, user);
            if (member == null) return Reply.error(404, "Not a member");
            int balance = 0;
            for (JsonObject point : points(store, user)) balance += point.get("point").getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("balance", String.valueOf(balance));
            data.add("loyaltyId", member.get("loyaltyId"));
            return Reply.json(outcome(200, "SUCCESS", "Success", data));
        });
        backend.on("GET", "iTraMS-webservices/reward/user/history", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            return Reply.json(outcome(200, "SUCCESS", "Success", array(points(store, user))));
        });
    }

    private static JsonObject member(Store store, JsonObject user) {
        return store.first("reward_members", m -> m.get("owner").equals(user.get("id")));
    }

    private static List<JsonObject> points(Store store, JsonObject user) {
        return store.find("reward_points", p -> p.get("owner").equals(user.get("id")));
    }

    /** The user's OTP that the request names by request code and number. */
    private static JsonObject rewardOtp(Store store, JsonObject user, JsonObject request) {
        return store.first("reward_otps", o -> o.get("owner").equals(user.get("id"))
                && text(o, "requestCode").equals(text(request, "requestCode")) && text(o, "otp").equals(text(request, "otpNumber")));
    }

    /** The car app's renewal: an order under the app's own order id for the plan's price, left PENDING. */
    private static Reply carOrder(Store store, JsonObject user, String orderId, String featureCode) throws Exception {
        JsonObject plan = store.first("subscription_master", p -> text(p, "featureCode").equals(featureCode));
        if (plan == null || store.first("payment_orders", o -> text(o, "orderId").equals(orderId)) != null) {
            return Reply.json(listOutcome(400, "FAILURE", "No such plan, or the order exists", null));
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("featureCode", featureCode);
        order.add("owner", user.get("id"));
        order.add("amount", plan.get("price"));
        order.addProperty("status", "PENDING");
        store.insert("payment_orders", order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.addProperty("accessCode", "local-gateway");
        data.addProperty("rsaToken", Base64.getEncoder().encodeToString(gatewayKey().getPublic().getEncoded()));
        return Reply.json(listOutcome(data));
    }

    /** The gateway's key pair, made once: the app encrypts the amount with its public half. */
    private static synchronized KeyPair gatewayKey() throws Exception {
        if (gatewayKey == null) gatewayKey = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        return gatewayKey;
    }

    /** The vehicle's payments, oldest first, in the history row's shape; txnStatus true once paid. */
    private static JsonArray paymentHistory(Store store, String vin) {
        JsonArray rows = new JsonArray();
        for (JsonObject order : store.find("payment_orders", o -> text(o, "vin").equals(vin))) {
            JsonObject row = new JsonObject();
            for (String field : new String[] {"startDate", "endDate", "paymentMode"}) row.add(field, order.get(field));
            row.add("price", order.get("amount"));
            row.addProperty("txnStatus", "SUCCESS".equals(text(order, "status")));
            rows.add(row);
        }
        return rows;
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

    /** The user's vehicle subscription by the vin the app passes. */
    private static JsonObject subscriptionByVin(Store store, JsonObject user, String vin) {
        return store.first("subscriptions", s -> text(s, "vin").equals(vin) && ownsVin(user, vin));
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
        return listOutcome(200, "SUCCESS", "Success", data);
    }

    private static JsonObject listOutcome(int status, String type, String message, JsonElement data) {
        JsonObject body = outcome(status, type, message, data);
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

    /** The user's vehicle (a manager's or driver's: one mapped to them) that the test picks, or null. */
    private static JsonObject fleetVehicle(Store store, JsonObject user, Predicate<JsonObject> picked) {
        return FleetRoutes.fleet(store, user).asList().stream().map(JsonElement::getAsJsonObject).filter(picked).findFirst().orElse(null);
    }

    private static JsonObject biller(Store store, String id) {
        return store.first("billers", b -> text(b, "billerId").equals(id));
    }

    /** The user's vehicle named by its registration number or its VIN (an unlinked vehicle's alert passes the VIN), or null. */
    private static JsonObject numbered(Store store, JsonObject user, String number) {
        return fleetVehicle(store, user, v -> number.equalsIgnoreCase(text(v, "registrationNumber")) || number.equalsIgnoreCase(text(v, "vin")));
    }

    /** The issuer's tag for the vehicle that numbered found for the number (else the number itself); a tag is kept under the registration number. */
    private static JsonObject fastag(Store store, String billerId, JsonObject vehicle, String number) {
        String vehicleNumber = vehicle == null ? number : text(vehicle, "registrationNumber");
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

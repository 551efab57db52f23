/*
 * Part of the backend stand-in (see Backend): saved places and routes, planned journeys and the
 * calendar, points of interest, dealers and nearby vehicles, attractions, weather forecasts, and
 * places and routes pushed to the car or shared. Places, routes and journeys are rows of "places",
 * "routes" and "journeys" kept per user; outlets are rows of "poiOutlets" (name, type, geolocation
 * {latitude, longitude}, location {address}) as a POI provider would hold them; dealers are rows of
 * "dealers" (name, addr, number, latitude, longitude, workshop true where they service vehicles);
 * tours are rows of "tours" (name, rating, latitude, longitude, address, images {original,
 * thumbnail}, price, duration, reviewCount, description) as the Thrillophilia proxy holds them;
 * forecasts come from the places of "weather" (see VehicleRoutes); shares are the rows of
 * "location_shares" that the location-services share calls keep. A push is recorded in "pushes"
 * (the car itself is not rebuilt).
 */
package backend;

import static backend.AlertRoutes.array;
import static backend.AlertRoutes.listMessage;
import static backend.AlertRoutes.ok;
import static backend.AlertRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class TripRoutes {
    /** Outlets farther than this from the asked point are not near it. */
    private static final double NEAR_KM = 25;
    /** The average road speed a reassessment times a journey's route at, as the map's directions do. */
    private static final double ROAD_KMH = 45;

    TripRoutes(Backend backend) {
        Store store = backend.store;
        // A place body ({locationName, coordinates, pointsName, vid}) saves a place, a route body
        // ({tripName, latitudeLongitudes, generatedRoute, pointsName, estimatedDistance, ...}) saves a
        // route, and any other body ({vin}) lists the user's saved routes.
        backend.on("POST", "iTraMS-webservices/webapi/trips/routes", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject place = x.json();
            if (place.has("tripName")) return saveRoute(store, user, place);
            if (!place.has("coordinates") && !place.has("locationName")) {
                JsonArray routes = array(store.find("routes", r -> r.get("userId").equals(user.get("id"))));
                JsonObject list = new JsonObject();
                list.add("data", routes);
                list.addProperty("length", routes.size());
                return Reply.json(ok(list));
            }
            if (isBlank(text(place, "locationName")) || isBlank(text(place, "coordinates"))) {
                return Reply.json(message("ERROR", "Location name and coordinates are required", null));
            }
            place.add("userId", user.get("id"));
            place.addProperty("createdDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            store.insert("places", place).addProperty("favLocId", place.get("id").getAsString());
            return Reply.json(message("SUCCESS", "Place saved", place));
        });
        backend.on("GET", "iTraMS-webservices/webapi/trips/location", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonArray places = array(store.find("places", p -> p.get("userId").equals(user.get("id"))));
            JsonObject list = new JsonObject();
            list.add("data", places);
            list.addProperty("length", places.size());
            return Reply.json(ok(list));
        });
        backend.on("POST", "iTraMS-webservices/webapi/trips/locationName", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            String name = text(request, "locationName");
            JsonObject place = store.first("places", p -> p.get("userId").equals(user.get("id"))
                    && p.get("favLocId").getAsString().equals(text(request, "favLocId")));
            if (place == null) return Reply.json(message("ERROR", "No such place", null));
            if (isBlank(name)) return Reply.json(message("ERROR", "Location name is required", null));
            place.addProperty("locationName", name.trim());
            return Reply.json(message("SUCCESS", "Place renamed", place));
        });
        // Whether a point is one of the user's saved places: its favLocId, or none.
        backend.on("POST", "iTraMS-webservices/webapi/trips/location/validate", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String coordinates = text(x.json(), "coordinates");
            JsonObject place = store.first("places", p -> p.get("userId").equals(user.get("id"))
                    && text(p, "coordinates").equals(coordinates));
            return Reply.json(ok(place == null ? null : place.get("favLocId")));
        });
        // A place is deleted by its favLocId (sent as locationId); the app reads only the status.
        backend.on("POST", "iTraMS-webservices/webapi/trips/deleteLocation", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            String id = text(x.json(), "locationId");
            JsonObject place = store.first("places", p -> p.get("userId").equals(user.get("id"))
                    && text(p, "favLocId").equals(id));
            if (place == null) return Reply.error(404, "No such place");
            store.delete("places", place.get("id").getAsLong());
            return Reply.json(message("SUCCESS", "Place deleted", null));
        });
        // A saved route's line, by its tripDetailsId.
        backend.on("POST", "iTraMS-webservices/webapi/trips/fetchGeneratedRoute", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject route = route(store, user, text(x.json(), "tripDetailsId"));
            if (route == null) return Reply.json(message("ERROR", "No such route", null));
            JsonObject model = new JsonObject();
            model.add("tripDetailsId", route.get("tripDetailsId"));
            model.add("generatedRoute", route.get("generatedRoute"));
            return Reply.json(message("SUCCESS", "Route found", model));
        });
        // A route is deleted by its tripDetailsId (sent as locationId).
        backend.on("POST", "iTraMS-webservices/webapi/trips/deleteRoute", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject route = route(store, user, text(x.json(), "locationId"));
            if (route == null) return Reply.json(message("ERROR", "No such route", null));
            store.delete("routes", route.get("id").getAsLong());
            return Reply.json(message("SUCCESS", "Route deleted", null));
        });
        backend.on("POST", "iTraMS-webservices/webapi/journeyplanner/save", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject journey = x.json();
            journey.add("userId", user.get("id"));
            store.insert("journeys", journey).addProperty("journeyId", journey.get("id").getAsString());
            JsonObject saved = new JsonObject();
            saved.add("journeyId", journey.get("journeyId"));
            return Reply.json(ok(saved));
        });
        backend.on("POST", "iTraMS-webservices/webapi/journeyplanner/journeylist", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            // The asked vehicle's journeys (one saved without a vehicle belongs to any), soonest first.
            String vin = text(x.json(), "vin");
            List<JsonObject> journeys = store.find("journeys", j -> j.get("userId").equals(user.get("id"))
                    && (vin == null || j.get("vehicleId") == null || vin.equals(text(j, "vehicleId"))));
            journeys.sort(Comparator.comparingLong(j -> j.has("alarmTime") ? j.get("alarmTime").getAsLong() : 0));
            return Reply.json(ok(array(journeys)));
        });
        backend.on("POST", "iTraMS-webservices/webapi/journeyplanner/journey/get", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject journey = journey(store, user, text(x.json(), "journeyId"));
            if (journey == null) return Reply.json(message("ERROR", "No such journey", null));
            return Reply.json(ok(journey));
        });
        // With no traffic data, a journey is late only where its route, timed at ROAD_KMH, takes
        // longer than planned; the result is kept on the journey.
        backend.on("POST", "iTraMS-webservices/webapi/journeyplanner/journey/reassessment", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject journey = journey(store, user, text(x.json(), "journeyId"));
            if (journey == null) return Reply.json(message("ERROR", "No such journey", null));
            JsonArray stops = new JsonArray();
            stops.add(journey.get("source"));
            if (journey.has("waypoints")) stops.addAll(journey.getAsJsonArray("waypoints"));
            stops.add(journey.get("destination"));
            double kilometres = 0;
            for (int i = 1; i < stops.size(); i++) {
                JsonObject from = stops.get(i - 1).getAsJsonObject(), to = stops.get(i).getAsJsonObject();
                kilometres += km(from.get("latitude").getAsDouble(), from.get("longitude").getAsDouble(),
                        to.get("latitude").getAsDouble(), to.get("longitude").getAsDouble());
            }
            long planned = journey.get("tripDuration").getAsLong();
            long delay = Math.max(0, (Math.round(kilometres / ROAD_KMH * 3_600_000) - planned) / 60_000 * 60_000);
            JsonObject reassessment = new JsonObject();
            reassessment.addProperty("durationDelay", delay);
            reassessment.addProperty("resetRequired", delay > 0);
            reassessment.addProperty("currentEta", journey.get("startBy").getAsLong() + planned + delay);
            journey.add("reassessment", reassessment);
            JsonObject answer = reassessment.deepCopy();
            answer.add("alarmIdForAndroid", journey.get("alarmIdForAndroid"));
            answer.add("alarmTime", journey.get("alarmTime"));
            return Reply.json(ok(answer));
        });
        // The whole journey as changed on the planner replaces the stored one.
        backend.on("PUT", "iTraMS-webservices/webapi/journeyplanner/journey/update", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject changed = x.json();
            JsonObject journey = journey(store, user, text(changed, "journeyId"));
            if (journey == null) return Reply.error(404, "No such journey");
            changed.entrySet().forEach(e -> journey.add(e.getKey(), e.getValue()));
            return Reply.json(ok(journey));
        });
        backend.on("POST", "iTraMS-webservices/webapi/journeyplanner/delete", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject journey = journey(store, user, text(x.json(), "journeyId"));
            if (journey == null) return Reply.error(404, "No such journey");
            store.delete("journeys", journey.get("id").getAsLong());
            return Reply.json(ok(null));
        });
        // Each {journeyId, alarmIdForAndroid, alarmIdForIOS} gives the journey the alarm ids the phone set.
        backend.on("POST", "iTraMS-webservices/webapi/journeyplanner/alarmid/update", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            for (JsonElement element : JsonParser.parseString(x.body()).getAsJsonArray()) {
                JsonObject ids = element.getAsJsonObject();
                JsonObject journey = journey(store, user, text(ids, "journeyId"));
                if (journey == null) return Reply.error(404, "No such journey");
                journey.add("alarmIdForAndroid", ids.get("alarmIdForAndroid"));
                journey.add("alarmIdForIOS", ids.get("alarmIdForIOS"));
            }
            return Reply.json(ok(null));
        });
        backend.on("GET", "iTraMS-webservices/webapi/calendar/events/{date}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            LocalDate day = LocalDate.parse(x.var("date"));
            return Reply.json(ok(array(events(store, user, day, day))));
        });
        // Which days between start and end hold events, with how many each.
        backend.on("GET", "iTraMS-webservices/webapi/calendar/events/{start}/{end}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject days = new JsonObject();
            for (JsonObject event : events(store, user, LocalDate.parse(x.var("start")), LocalDate.parse(x.var("end")))) {
                String day = text(event, "departureTime").substring(0, 10);
                days.addProperty(day, String.valueOf(days.has(day) ? days.get(day).getAsInt() + 1 : 1));
            }
            return Reply.json(ok(days));
        });
        backend.on("POST", "pointofinterest/outlets", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            double latitude = request.get("latitude").getAsDouble();
            double longitude = request.get("longitude").getAsDouble();
            int type = request.get("poiType").getAsInt();
            JsonArray outlets = new JsonArray();
            store.find("poiOutlets", o -> o.get("type").getAsInt() == type).stream()
                    .map(o -> {
                        JsonObject at = o.getAsJsonObject("geolocation");
                        JsonObject outlet = o.deepCopy();
                        outlet.addProperty("distance", String.valueOf(km(latitude, longitude,
                                at.get("latitude").getAsDouble(), at.get("longitude").getAsDouble())));
                        return outlet;
                    })
                    .filter(o -> o.get("distance").getAsDouble() <= NEAR_KM)
                    .sorted(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()))
                    .forEach(outlets::add);
            JsonObject model = new JsonObject();
            model.add("outlets", outlets);
            model.addProperty("location", latitude + "," + longitude);
            model.addProperty("transactionId", text(request, "requestTime"));
            return Reply.json(ok(model));
        });
        backend.on("POST", "iTraMS-webservices/webapi/pushtocar/pushPlaceToVehicle", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject push = x.json();
            push.add("userId", user.get("id"));
            push.addProperty("status", "delivered");
            store.insert("pushes", push);
            return Reply.json(message("SUCCESS", "Sent to car", push));
        });
        // Forecasts for a place of table "weather" (see VehicleRoutes): the stand-in keeps its
        // current conditions for every hour and day asked.
        backend.on("GET", "proxy/accuweather/forecasts/v1/hourly/24hour/{key}", x -> {
            JsonObject place = store.first("weather", w -> x.var("key").equals(text(w, "key")));
            if (place == null) return Reply.error(404, "No location");
            return Reply.json(forecasts(place, 24, ChronoUnit.HOURS));
        });
        backend.on("GET", "proxy/accuweather/forecasts/v1/daily/5day/{key}", x -> {
            JsonObject place = store.first("weather", w -> x.var("key").equals(text(w, "key")));
            if (place == null) return Reply.error(404, "No location");
            JsonObject body = new JsonObject();
            body.add("DailyForecasts", forecasts(place, 5, ChronoUnit.DAYS));
            return Reply.json(body);
        });
        backend.on("POST", "iTraMS-webservices/webapi/tracking/fetchDealers", x -> dealersNear(store, x, false));
        backend.on("POST", "iTraMS-webservices/webapi/tracking/fetchServices", x -> dealersNear(store, x, true));
        // The user's other fleet vehicles near a point, where each last reported its position.
        backend.on("POST", "iTraMS-webservices/webapi/tracking/nearestVehicles", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject request = x.json();
            double latitude = request.get("latitude").getAsDouble(), longitude = request.get("longitude").getAsDouble();
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement element : AlertRoutes.fleetVehicles(user)) {
                JsonObject vehicle = element.getAsJsonObject();
                String vin = text(vehicle, "vin");
                JsonObject latest = VehicleRoutes.lastPosition(store, vin).orElse(null);
                if (latest == null || vin.equals(text(request, "vehId"))) continue;
                JsonObject shown = new JsonObject();
                shown.add("vehicleId", vehicle.get("id"));
                shown.add("regNo", vehicle.get("registrationNumber"));
                shown.add("vehDisplayName", vehicle.get("model"));
                shown.add("latitude", latest.get("latitude"));
                shown.add("longitude", latest.get("longitude"));
                shown.addProperty("distance", km(latitude, longitude, latest.get("latitude").getAsDouble(), latest.get("longitude").getAsDouble()));
                if (shown.get("distance").getAsDouble() <= NEAR_KM) near.add(shown);
            }
            near.sort(Comparator.comparingDouble(v -> v.get("distance").getAsDouble()));
            return Reply.json(ok(array(near)));
        });
        // The phone's contacts ([{name, mobileNumber, ...}]) that are users of the app.
        backend.on("POST", "iTraMS-webservices/webapi/administration/userManagement/filterContacts", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonArray users = new JsonArray();
            for (JsonElement contact : JsonParser.parseString(x.body()).getAsJsonArray()) {
                String mobile = text(contact.getAsJsonObject(), "mobileNumber");
                if (AccountRoutes.userByMobile(store, mobile) != null) users.add(contact);
            }
            return Reply.json(ok(users));
        });
        // A place or route shared with the asking user: a row of "location_shares" (kept by the
        // location-services share calls) whose mobileNumbers hold the user's number, with the
        // sender's saved place or route at those points.
        backend.on("GET", "iTraMS-webservices/webapi/pushtocar/getRouteOrPlaceWithsharedLocationId/{id}", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject share = sharedWith(store, user, x.var("id"));
            if (share == null) return Reply.json(listMessage(404, "ERROR", "No such share"));
            JsonObject sender = store.get("users", share.get("userId").getAsLong());
            JsonObject info = new JsonObject();
            info.addProperty("sharedLocationId", share.get("id").getAsInt());
            info.add("userName", sender.get("firstName"));
            info.add("mobileNo", sender.get("mobileNumber"));
            info.add("vin", share.get("vin"));
            JsonObject details = new JsonObject();
            if (share.has("lat")) {
                info.addProperty("locationType", "Place");
                details.addProperty("coordinates", text(share, "lat") + "," + text(share, "lon"));
                JsonObject place = store.first("places", p -> p.get("userId").equals(sender.get("id"))
                        && same(text(p, "coordinates"), text(share, "lat"), text(share, "lon")));
                if (place != null) {
                    info.add("favLocId", place.get("favLocId"));
                    details.add("locationName", place.get("locationName"));
                    details.add("pointsName", place.get("pointsName"));
                }
            } else {
                info.addProperty("locationType", "Route");
                JsonObject route = store.first("routes", r -> {
                    JsonObject points = JsonParser.parseString(text(r, "latitudeLongitudes")).getAsJsonObject();
                    return r.get("userId").equals(sender.get("id")) && same(text(points, "1"), text(share, "startlat"), text(share, "startlon"))
                            && same(text(points, "3"), text(share, "endlat"), text(share, "endlon"));
                });
                if (route != null) {
                    info.add("tripDetailsId", route.get("tripDetailsId"));
                    for (String field : new String[] {"tripName", "latitudeLongitudes", "generatedRoute", "pointsName", "estimatedDistance", "startLocName", "endLocName"}) {
                        details.add(field, route.get(field));
                    }
                }
            }
            JsonObject model = new JsonObject();
            model.add("pushToCarInfo", info);
            model.add("tripDetailsInfo", details);
            JsonObject body = listMessage(200, "SUCCESS", "Shared with you");
            body.add("dataModel", model);
            return Reply.json(body);
        });
        // A place or route shared with the user, sent to the user's own car.
        backend.on("POST", "iTraMS-webservices/webapi/pushtocar/pushToUserSmartCore", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject push = x.json();
            JsonObject share = sharedWith(store, user, text(push, "sharedLocationId"));
            if (share == null) return Reply.json(listMessage(404, "ERROR", "No such share"));
            push.add("userId", user.get("id"));
            push.add("share", share.deepCopy());
            push.addProperty("status", "delivered");
            store.insert("pushes", push);
            return Reply.json(listMessage(200, "SUCCESS", "Sent to car"));
        });
        // Tours within search_radius km of a point, nearest first (the only order the app asks), one
        // page; none there is an error, as the screens read at least one.
        backend.on("GET", "proxy/thrillophilia/api/bosch/tours", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            double latitude = Double.parseDouble(x.query("latitude")), longitude = Double.parseDouble(x.query("longitude"));
            int perPage = Integer.parseInt(x.query("per_page")), page = Integer.parseInt(x.query("page"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject tour : store.all("tours")) {
                JsonObject shown = tour.deepCopy();
                shown.addProperty("distance", km(latitude, longitude, tour.get("latitude").getAsDouble(), tour.get("longitude").getAsDouble()));
                if (shown.get("distance").getAsDouble() <= Double.parseDouble(x.query("search_radius"))) near.add(shown);
            }
            near.sort(Comparator.comparingDouble(t -> t.get("distance").getAsDouble()));
            if (near.size() <= (page - 1) * perPage) return Reply.error(404, "No tours found");
            JsonObject meta = new JsonObject();
            meta.addProperty("page", page);
            meta.addProperty("perPage", perPage);
            meta.addProperty("sortBy", x.query("sort_by"));
            meta.addProperty("totalCount", near.size());
            meta.addProperty("totalPageCount", (near.size() + perPage - 1) / perPage);
            JsonObject body = new JsonObject();
            body.add("response", array(near.subList((page - 1) * perPage, Math.min(page * perPage, near.size()))));
            body.add("searchMeta", meta);
            return Reply.json(body);
        });
        backend.on("GET", "proxy/thrillophilia/api/bosch/tours/{slug}", x -> {
            if (x.user() == null) return Reply.error(401, "Unauthorized");
            JsonObject tour = store.first("tours", t -> x.var("slug").equals(text(t, "id")));
            return tour == null ? Reply.error(404, "No such tour") : Reply.json(tour);
        });
        // A route ({tripName, latitudeLongitudes, generatedRoute, pointsName, vid, ...}) pushed to the car.
        backend.on("POST", "iTraMS-webservices/webapi/pushtocar/pushRouteToVehicle", x -> {
            JsonObject user = x.user();
            if (user == null) return Reply.error(401, "Unauthorized");
            JsonObject push = x.json();
            if (isBlank(text(push, "latitudeLongitudes"))) return Reply.json(message("ERROR", "Route points are required", null));
            push.add("userId", user.get("id"));
            push.addProperty("status", "delivered");
            store.insert("pushes", push);
            return Reply.json(message("SUCCESS", "Sent to car", null));
        });
    }

    /**
     * Keeps a route for the user, as the saved-routes list reads it: its tripDetailsId, the
     * distance in whole km as actualDistance, the status as an object and when it was saved.
     */
    private static Reply saveRoute(Store store, JsonObject user, JsonObject route) {
        if (isBlank(text(route, "tripName")) || isBlank(text(route, "latitudeLongitudes"))) {
            return Reply.json(message("ERROR", "Route name and points are required", null));
        }
        route.add("userId", user.get("id"));
        route.addProperty("actualDistance", String.valueOf(Math.round(route.get("estimatedDistance").getAsDouble())));
        JsonObject status = new JsonObject();
        status.addProperty("tripStatusId", text(route, "tripStatus"));
        route.add("tripStatus", status);
        route.addProperty("createdDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        store.insert("routes", route).addProperty("tripDetailsId", route.get("id").getAsString());
        return Reply.json(message("SUCCESS", "Route saved", route));
    }

    /** The dealers (those with a workshop, for services) within NEAR_KM of the asked point, nearest first. */
    private static Reply dealersNear(Store store, Backend.Exchange x, boolean workshops) {
        if (x.user() == null) return Reply.error(401, "Unauthorized");
        JsonObject request = x.json();
        double latitude = request.get("latitude").getAsDouble(), longitude = request.get("longitude").getAsDouble();
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject dealer : store.find("dealers", d -> !workshops || d.get("workshop").getAsBoolean())) {
            JsonObject shown = dealer.deepCopy();
            shown.addProperty("distance", km(latitude, longitude, dealer.get("latitude").getAsDouble(), dealer.get("longitude").getAsDouble()));
            if (shown.get("distance").getAsDouble() <= NEAR_KM) near.add(shown);
        }
        near.sort(Comparator.comparingDouble(d -> d.get("distance").getAsDouble()));
        return Reply.json(ok(array(near)));
    }

    /** The share of the given id whose mobileNumbers ("a,b") hold the user's number, or null. */
    private static JsonObject sharedWith(Store store, JsonObject user, String id) {
        JsonObject share = id == null || !id.matches("\\d+") ? null : store.get("location_shares", Long.parseLong(id));
        return share == null || !List.of(String.valueOf(text(share, "mobileNumbers")).split(",")).contains(text(user, "mobileNumber")) ? null : share;
    }

    /** Whether a "lat,lng" text is the point of the two coordinate texts. */
    private static boolean same(String point, String latitude, String longitude) {
        String[] parts = point == null ? new String[0] : point.split(",");
        return parts.length == 2 && Math.abs(Double.parseDouble(parts[0]) - Double.parseDouble(latitude)) < 1e-5
                && Math.abs(Double.parseDouble(parts[1]) - Double.parseDouble(longitude)) < 1e-5;
    }

    /** One forecast an hour or a day from now on, each with the place's conditions and temperature in C. */
    private static JsonArray forecasts(JsonObject place, int count, ChronoUnit step) {
        JsonArray forecasts = new JsonArray();
        Instant now = Instant.now().truncatedTo(ChronoUnit.HOURS);
        for (int i = 0; i < count; i++) {
            JsonObject metric = new JsonObject();
            metric.add("Value", place.get("temperature"));
            metric.addProperty("Unit", "C");
            JsonObject temperature = metric.deepCopy();
            temperature.add("Metric", metric);
            JsonObject forecast = new JsonObject();
            forecast.addProperty("EpochDateTime", now.plus(i, step).getEpochSecond());
            forecast.add("WeatherIcon", place.get("weatherIcon"));
            forecast.add("IconPhrase", place.get("weatherText"));
            forecast.add("WeatherText", place.get("weatherText"));
            forecast.add("Temperature", temperature);
            forecasts.add(forecast);
        }
        return forecasts;
    }

    private static JsonObject journey(Store store, JsonObject user, String journeyId) {
        return store.first("journeys", j -> j.get("userId").equals(user.get("id"))
                && text(j, "journeyId").equals(journeyId));
    }

    static JsonObject route(Store store, JsonObject user, String tripDetailsId) {
        return store.first("routes", r -> r.get("userId").equals(user.get("id"))
                && text(r, "tripDetailsId").equals(tripDetailsId));
    }

    /**
     * The user's calendar between two days: planned journeys on the day they start (as
     * JOURNEY_PLANNER events) and the reminders and to-dos of "calendarEvents" (type,
     * departureTime "yyyy-MM-dd'T'HH:mm:ss", reminderEventName, ...), earliest first.
     */
    static List<JsonObject> events(Store store, JsonObject user, LocalDate from, LocalDate to) {
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject journey : store.find("journeys", j -> j.get("userId").equals(user.get("id")) && j.has("startBy"))) {
            JsonObject event = journey.deepCopy();
            event.addProperty("type", "JOURNEY_PLANNER");
            event.addProperty("departureTime", LocalDateTime.ofInstant(Instant.ofEpochMilli(journey.get("startBy").getAsLong()),
                    ZoneId.systemDefault()).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            events.add(event);
        }
        events.addAll(store.find("calendarEvents", e -> e.get("userId").equals(user.get("id"))));
        events.removeIf(e -> {
            LocalDate day = LocalDate.parse(text(e, "departureTime").substring(0, 10));
            return day.isBefore(from) || day.isAfter(to);
        });
        events.sort(Comparator.comparing(e -> text(e, "departureTime")));
        return events;
    }

    /** Great-circle distance in km, to one decimal. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(6371 * 2 * Math.asin(Math.sqrt(a)) * 10) / 10.0;
    }

    /** The envelope whose first responseMessage the route and place callbacks read. */
    static JsonObject message(String type, String text, JsonObject dataModel) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("message", text);
        JsonObject body = ok(dataModel);
        body.add("responseMessage", new JsonArray());
        body.getAsJsonArray("responseMessage").add(message);
        return body;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}

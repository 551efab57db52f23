/* Stand-in for the Evtetro map SDK's GeoJSON Feature (the SDK can't be had): a geometry with its properties. */
package com.evtetro.sdk.geojson;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Feature {
    private final Geometry geometry;
    private final JsonObject properties;

    private Feature(Geometry geometry, JsonObject properties) {
        this.geometry = geometry;
        this.properties = properties;
    }

    public static Feature fromGeometry(Geometry geometry) {
        return new Feature(geometry, new JsonObject());
    }

    public static Feature fromGeometry(Geometry geometry, JsonObject properties) {
        return new Feature(geometry, properties != null ? properties : new JsonObject());
    }

    public Geometry geometry() {
        return geometry;
    }

    public JsonObject properties() {
        return properties;
    }

    public boolean hasProperty(String key) {
        return properties.has(key);
    }

    /** The feature as GeoJSON; point and line geometries are written out. */
    public String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "Feature");
        if (geometry instanceof Point) {
            JsonObject g = new JsonObject();
            g.addProperty("type", "Point");
            JsonArray c = new JsonArray();
            c.add(((Point) geometry).longitude());
            c.add(((Point) geometry).latitude());
            g.add("coordinates", c);
            json.add("geometry", g);
        } else if (geometry instanceof LineString) {
            JsonObject g = new JsonObject();
            g.addProperty("type", "LineString");
            JsonArray coordinates = new JsonArray();
            for (Point point : ((LineString) geometry).coordinates()) {
                JsonArray c = new JsonArray();
                c.add(point.longitude());
                c.add(point.latitude());
                coordinates.add(c);
            }
            g.add("coordinates", coordinates);
            json.add("geometry", g);
        }
        json.add("properties", properties);
        return json.toString();
    }

    public String getStringProperty(String key) {
        JsonElement element = properties.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    public Number getNumberProperty(String key) {
        JsonElement element = properties.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsNumber();
    }
}

/* Stand-in for the Evtetro map SDK's PolylineUtils (the SDK can't be had): the encoded polyline format
 * (each value times 10^precision, zig-zag, in 5-bit chunks offset by 63), latitude first. */
package com.evtetro.sdk.geojson.utils;

import com.evtetro.sdk.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public final class PolylineUtils {
    private PolylineUtils() {
    }

    public static List<Point> decode(String encoded, int precision) {
        double factor = Math.pow(10, precision);
        List<Point> points = new ArrayList<>();
        int index = 0;
        long lat = 0;
        long lng = 0;
        while (index < encoded.length()) {
            long[] value = new long[1];
            index = next(encoded, index, value);
            lat += value[0];
            index = next(encoded, index, value);
            lng += value[0];
            points.add(Point.fromLngLat(lng / factor, lat / factor));
        }
        return points;
    }

    private static int next(String encoded, int index, long[] out) {
        long result = 0;
        int shift = 0;
        int b;
        do {
            if (index >= encoded.length()) {
                throw new IllegalArgumentException("Invalid encoded polyline");
            }
            b = encoded.charAt(index++) - 63;
            result |= (long) (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20);
        out[0] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
        return index;
    }

    public static String encode(List<Point> points, int precision) {
        double factor = Math.pow(10, precision);
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (Point point : points) {
            long lat = Math.round(point.latitude() * factor);
            long lng = Math.round(point.longitude() * factor);
            write(lat - lastLat, out);
            write(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void write(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}

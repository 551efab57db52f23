/* Stand-in for the Evtetro map SDK's GeoJSON geometry (the SDK can't be had). */
package com.evtetro.sdk.geojson;

public interface Geometry {
}

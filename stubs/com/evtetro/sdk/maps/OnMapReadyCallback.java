/* Stand-in for the Evtetro map SDK's OnMapReadyCallback (the SDK can't be had). */
package com.evtetro.sdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(EvtetroMap map);

    void onMapError(int code, String message);
}

/*
 * Callback that receives the map coordinate where a long click landed.
 */
package com.torvirel.adrenox.tbtnavigation.interfaces;

import com.evtetro.sdk.maps.geometry.LatLng;

public interface MapLongClickListener {
    void onMapLongClick(LatLng latLng);
}

/*
 * Empty interface with no methods; implementers need define nothing.
 */
package com.torvirel.adrenox.geofence.interfaces;

public interface GeoFenceSaveListener {

}

package com.torvirel.adrenox.requestaccess.interfaces;

/**
 * Marker of the screen that shows a vehicle image fetched from storage; VehicleInfoImageCallback
 * puts the image into that screen's view.
 */
public interface ImageUrlCallback {
}

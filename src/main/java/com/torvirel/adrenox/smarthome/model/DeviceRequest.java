/*
 * Request body carrying a single device name, which Gson serializes under the key deviceName.
 */
package com.torvirel.adrenox.smarthome.model;

public final class DeviceRequest {

    @com.google.gson.annotations.SerializedName("deviceName")
    private String deviceName;

    public DeviceRequest(String deviceName) {
        this.deviceName = deviceName;
    }

}

/*
 * Gson model for a connection state: a boolean from JSON key ign, and a connected value kept as a
 * string rather than a boolean.
 */
package com.torvirel.adrenox.livetracking.data.livetrack;

import com.google.gson.annotations.SerializedName;

public final class ConnectionStatus {

    /**
     * A primitive, so it reads false when the JSON has no ign key.
     */
    @SerializedName("ign")
    private boolean ign;

    @SerializedName("connected")
    private String connected;

    public String getConnected() {
        return connected;
    }

    public boolean isIgn() {
        return ign;
    }

    public void setConnected(String connected) {
        this.connected = connected;
    }

    public void setIgn(boolean ign) {
        this.ign = ign;
    }
}

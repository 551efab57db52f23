/*
 * Gson wrapper whose only field, under JSON key current, holds the ConnectionStatus; getCurrent
 * returns null when that key is absent.
 */
package com.torvirel.adrenox.livetracking.data.livetrack;

import com.google.gson.annotations.SerializedName;

public final class VehicleStatus {

    @SerializedName("current")
    private ConnectionStatus current;

    public ConnectionStatus getCurrent() {
        return current;
    }

    public void setCurrent(ConnectionStatus current) {
        this.current = current;
    }
}

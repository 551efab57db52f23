/*
 * Gson wrapper that maps the single key fastag to a FastagDetails; getFastag returns null when the
 * key is absent.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class FastagHolder {

    @SerializedName("fastag")
    private FastagDetails fastag;

    public FastagDetails getFastag() {
        return fastag;
    }

    public void setFastag(FastagDetails fastagDetails) {
        fastag = fastagDetails;
    }

}

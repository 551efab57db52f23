package com.torvirel.adrenox.common.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an account deletion: where the user was ("latitude,longitude") when asking for it.
 */
public final class DeleteAccountRequest {
    @SerializedName("location")
    private final String location;

    public DeleteAccountRequest(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}

/*
 * Holds the state of one remote command as Gson reads it: its id, platform and VIN, an active
 * flag, a count, start and completion times, and any error text.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.model;

import com.google.gson.annotations.SerializedName;

/** Status of a remote command. */
public final class RemoteCommandStatus {

    @SerializedName("id")
    private String id;

    @SerializedName("platform")
    private String platform;

    @SerializedName("vin")
    private String vin;

    /**
     * A boxed Boolean has three states, true, false, or null when the key is absent, so test it
     * with Boolean.TRUE.equals(getActive()) rather than unboxing.
     */
    @SerializedName("active")
    private Boolean active;

    /**
     * Boxed as well, so null means the key was absent or null.
     */
    @SerializedName("count")
    private Integer count;

    /**
     * Both times stay raw strings; nothing here parses or orders them, so comparing startedAt with
     * completedAt is left to callers.
     */
    @SerializedName("startedAt")
    private String startedAt;

    @SerializedName("completedAt")
    private String completedAt;

    /**
     * Plain text, not a structured object, and null when the reply has no such value.
     */
    @SerializedName("errorResponse")
    private String errorResponse;

    // Getters for each field
    public String getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getVin() {
        return vin;
    }

    public Boolean getActive() {
        return active;
    }

    public Integer getCount() {
        return count;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public String getCompletedAt() {
        return completedAt;
    }

    public String getErrorResponse() {
        return errorResponse;
    }

    // --- Setters ---

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    public void setCompletedAt(String completedAt) {
        this.completedAt = completedAt;
    }

    public void setErrorResponse(String errorResponse) {
        this.errorResponse = errorResponse;
    }
}

/*
 * Maps a status reply in which Gson builds a nested VehiclePacket from command_acknowledgement and
 * copies ignStatus as a raw string.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.model;

import com.google.gson.annotations.SerializedName;

/**
 * Command status response holding the command acknowledgement and the ignition status.
 */
public final class CommandStatusResponse {
    /**
     * The snake_case key differs from the field name, so without this annotation the field would
     * stay null after parsing.
     */
    @SerializedName("command_acknowledgement")
    private VehiclePacket commandAcknowledgement;

    @SerializedName("ignStatus")
    private String ignStatus;

    /**
     * Returns null when the key is missing, and getData() on the packet can be null too, so check
     * both before reading getResultCode().
     */
    public VehiclePacket getCommandAcknowledgement() {
        return commandAcknowledgement;
    }

    public String getIgnStatus() {
        return ignStatus;
    }

    public void setCommandAcknowledgement(VehiclePacket commandAcknowledgement) {
        this.commandAcknowledgement = commandAcknowledgement;
    }

    public void setIgnStatus(String ignStatus) {
        this.ignStatus = ignStatus;
    }
}

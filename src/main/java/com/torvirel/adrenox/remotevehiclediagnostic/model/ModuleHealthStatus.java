/*
 * Holds seven per-module health values (body computer, door handle module, engine, smart core,
 * smart key, surround view system and transmission), each a string that Gson reads from the
 * matching JSON key.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.model;

import com.google.gson.annotations.SerializedName;

public final class ModuleHealthStatus {
    /**
     * Each status is a free-form string: no set of allowed values is checked here, so callers must
     * handle any text as well as null for an absent key.
     */
    @SerializedName("bodyComputerHealth")
    private String bodyComputerHealth;

    @SerializedName("doorHandleModuleHealth")
    private String doorHandleModuleHealth;

    @SerializedName("engineHealth")
    private String engineHealth;

    @SerializedName("smartCoreHealth")
    private String smartCoreHealth;

    @SerializedName("smartKeyHealth")
    private String smartKeyHealth;

    @SerializedName("surroundViewSystemHealth")
    private String surroundViewSystemHealth;

    @SerializedName("transmissionHealth")
    private String transmissionHealth;

    // Getters
    public String getBodyComputerHealth() { return bodyComputerHealth; }
    /**
     * Getters return the raw values unchanged, and no default replaces a missing status.
     */
    public String getDoorHandleModuleHealth() { return doorHandleModuleHealth; }
    public String getEngineHealth() { return engineHealth; }
    public String getSmartCoreHealth() { return smartCoreHealth; }
    public String getSmartKeyHealth() { return smartKeyHealth; }
    public String getSurroundViewSystemHealth() { return surroundViewSystemHealth; }
    public String getTransmissionHealth() { return transmissionHealth; }

    // Setters
    public void setBodyComputerHealth(String bodyComputerHealth) { this.bodyComputerHealth = bodyComputerHealth; }
    /**
     * Setters overwrite without validation, and passing null clears that module's status.
     */
    public void setDoorHandleModuleHealth(String doorHandleModuleHealth) { this.doorHandleModuleHealth = doorHandleModuleHealth; }
    public void setEngineHealth(String engineHealth) { this.engineHealth = engineHealth; }
    public void setSmartCoreHealth(String smartCoreHealth) { this.smartCoreHealth = smartCoreHealth; }
    public void setSmartKeyHealth(String smartKeyHealth) { this.smartKeyHealth = smartKeyHealth; }
    public void setSurroundViewSystemHealth(String surroundViewSystemHealth) { this.surroundViewSystemHealth = surroundViewSystemHealth; }
    public void setTransmissionHealth(String transmissionHealth) { this.transmissionHealth = transmissionHealth; }
}

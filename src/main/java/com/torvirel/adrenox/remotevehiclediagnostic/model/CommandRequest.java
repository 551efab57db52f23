/*
 * Holds a command request's type, platform and VIN as mutable strings, each staying null until its
 * setter is called.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.model;

public final class CommandRequest {
    private String cmdType;
    private String platform;
    private String vin;

    public String getCmdType() {
        return cmdType;
    }

    public String getPlatform() {
        return platform;
    }

    public String getVin() {
        return vin;
    }

    public void setCmdType(String cmdType) {
        this.cmdType = cmdType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}

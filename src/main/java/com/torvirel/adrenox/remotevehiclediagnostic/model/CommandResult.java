/*
 * Holds a command's type and result code as strings, which Gson fills from the JSON keys cmdType
 * and resultCode.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.model;

import com.google.gson.annotations.SerializedName;

public final class CommandResult {
    /** The command type. */
    @SerializedName("cmdType")
    private String cmdType;

    /**
     * Kept as a String, so any code arrives unparsed and may be null.
     */
    @SerializedName("resultCode")
    private String resultCode;

    public String getCmdType() {
        return cmdType;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setCmdType(String cmdType) {
        this.cmdType = cmdType;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}

/*
 * Describes a vehicle model: a numeric id, a manufacturer, code, description, logo and name, each
 * filled by Gson from JSON keys of the same names. Unlike TripStatusInfo and FieldErrorDetail, it
 * does not implement Serializable.
 */
package com.torvirel.adrenox.routeandplace.response;

import com.google.gson.annotations.SerializedName;

public final class VehicleModelDetails
{

    /**
     * Boxed Integer, so it is null when the JSON omits it. Unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("assetModelDetailsId")
    private Integer assetModelDetailsId;

    /**
     * Object-typed, so Gson stores whatever JSON value arrives, for example a string, a nested
     * object or null. Callers must test the type before casting.
     */
    @SerializedName("manufacturerName")
    private Object manufacturerName;

    @SerializedName("modelCode")
    private String modelCode;

    @SerializedName("modelDescription")
    private String modelDescription;

    /**
     * Stored as the raw string from the JSON. Nothing here checks or changes its format.
     */
    @SerializedName("modelLogo")
    private String modelLogo;

    @SerializedName("modelName")
    private String modelName;

    /**
     * Returns null when the id was absent, so the Integer must be checked before use as an int.
     */
    public Integer getAssetModelDetailsId() {
        return this.assetModelDetailsId;
    }

    public Object getManufacturerName() {
        return this.manufacturerName;
    }

    public String getModelCode() {
        return this.modelCode;
    }

    public String getModelDescription() {
        return this.modelDescription;
    }

    public String getModelLogo() {
        return this.modelLogo;
    }

    public String getModelName() {
        return this.modelName;
    }

    public void setAssetModelDetailsId(Integer assetModelDetailsId)
    {
        this.assetModelDetailsId = assetModelDetailsId;
    }

    public void setManufacturerName(Object manufacturerName)
    {
        this.manufacturerName = manufacturerName;
    }

    public void setModelCode(String modelCode)
    {
        this.modelCode = modelCode;
    }

    public void setModelDescription(String modelDescription)
    {
        this.modelDescription = modelDescription;
    }

    public void setModelLogo(String modelLogo)
    {
        this.modelLogo = modelLogo;
    }

    public void setModelName(String modelName)
    {
        this.modelName = modelName;
    }
}

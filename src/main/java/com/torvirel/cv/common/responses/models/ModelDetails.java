/*
 * Plain Gson model for one model's details: an id, a manufacturer name, and a model code,
 * description, logo and name. Each value is read from the JSON key of the same name and exposed
 * through getters and setters.
 */
package com.torvirel.cv.common.responses.models;

import com.google.gson.annotations.SerializedName;

public final class ModelDetails {

    /**
     * Boxed, so it stays null when the key is missing instead of defaulting to 0.
     */
    @SerializedName("assetModelDetailsId")
    private Integer assetModelDetailsId;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives: a string stays a String, a
     * number becomes a Double, and a nested object becomes a map. Callers must check the type
     * before casting.
     */
    @SerializedName("manufacturerName")
    private Object manufacturerName;
    @SerializedName("modelCode")
    private String modelCode;
    @SerializedName("modelDescription")
    private String modelDescription;
    @SerializedName("modelLogo")
    private String modelLogo;
    @SerializedName("modelName")
    private String modelName;

    public Integer getAssetModelDetailsId() {
        return assetModelDetailsId;
    }

    public Object getManufacturerName() {
        return manufacturerName;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getModelDescription() {
        return modelDescription;
    }

    public String getModelLogo() {
        return modelLogo;
    }

    public String getModelName() {
        return modelName;
    }

    public void setAssetModelDetailsId(Integer assetModelDetailsId) {
        this.assetModelDetailsId = assetModelDetailsId;
    }

    public void setManufacturerName(Object manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setModelDescription(String modelDescription) {
        this.modelDescription = modelDescription;
    }

    public void setModelLogo(String modelLogo) {
        this.modelLogo = modelLogo;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}

/*
 * Gson model for a vehicle variant, nested in VehicleAsset under the key vehicleVariantId. Each
 * field comes from the JSON key in its annotation and stays null when that key is absent.
 */
package com.torvirel.adrenox.routeandplace.response;

import com.google.gson.annotations.SerializedName;

public final class VehicleVariant {
    @SerializedName("id")
    private Integer id;
    @SerializedName("variantCode")
    private String variantCode;
    /**
     * Typed Object, so a numeric value arrives as a Double and a text value as a String.
     */
    @SerializedName("variantId")
    private Object variantId;
    @SerializedName("vehicleVariant")
    private String vehicleVariant;

    public VehicleVariant() {
    }

    public Integer getId() {
        return id;
    }

    public String getVariantCode() {
        return variantCode;
    }

    public Object getVariantId() {
        return variantId;
    }

    public String getVehicleVariant() {
        return vehicleVariant;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setVariantCode(String variantCode) {
        this.variantCode = variantCode;
    }

    public void setVariantId(Object variantId) {
        this.variantId = variantId;
    }

    public void setVehicleVariant(String vehicleVariant) {
        this.vehicleVariant = vehicleVariant;
    }

}

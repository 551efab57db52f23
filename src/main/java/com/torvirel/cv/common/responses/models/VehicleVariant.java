/*
 * Holds the variant details nested in a Vehicle under the key vehicleVariantId: a boxed Integer
 * id, a variant code and the vehicleVariant text, all set by Gson from JSON keys of the same
 * names.
 */
package com.torvirel.cv.common.responses.models;

import com.google.gson.annotations.SerializedName;

public final class VehicleVariant {

    @SerializedName("id")
    private Integer id;
    @SerializedName("variantCode")
    private String variantCode;
    /**
     * Typed Object, unlike id, so its Java type follows the JSON value, for example a Double for a
     * number; it is read from a separate key, not from id.
     */
    @SerializedName("variantId")
    private Object variantId;
    @SerializedName("vehicleVariant")
    private String vehicleVariant;

    public Integer getId() {
        return this.id;
    }

    public String getVariantCode() {
        return this.variantCode;
    }

    public Object getVariantId() {
        return this.variantId;
    }

    public String getVehicleVariant() {
        return this.vehicleVariant;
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

/*
 * Parcelable bean for a vehicle variant (name, numeric id, variant id and code), filled by Gson
 * from JSON and nested inside Vehicle. Its Parcel constructor and writeToParcel handle the four
 * fields in the same order.
 */
package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VehicleVariantId implements Parcelable {

    @SerializedName("vehicleVariant")
    private String vehicleVariant;
    /**
     * Boxed Integer, so a missing "id" key stays null.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * Object-typed, so it keeps Gson's raw value for this key, which writeValue must be able to
     * marshal.
     */
    @SerializedName("variantId")
    private Object variantId;
    @SerializedName("variantCode")
    private String variantCode;
    /**
     * Android reads this static CREATOR field when Vehicle's Parcel constructor unmarshals the
     * nested variant.
     */
    public final static Parcelable.Creator<VehicleVariantId> CREATOR = new VehicleVariantIdCreator();

    /**
     * Reads vehicleVariant, id, variantId and variantCode in the order writeToParcel writes them.
     */
    @SuppressWarnings({
            "unchecked"
    })
    public VehicleVariantId(Parcel in) {
        this.vehicleVariant = ((String) in.readValue((String.class.getClassLoader())));
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.variantId = in.readValue(Object.class.getClassLoader());
        this.variantCode = ((String) in.readValue((String.class.getClassLoader())));
    }

    public VehicleVariantId() {
    }

    public String getVehicleVariant() {
        return vehicleVariant;
    }

    public void setVehicleVariant(String vehicleVariant) {
        this.vehicleVariant = vehicleVariant;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Object getVariantId() {
        return variantId;
    }

    public void setVariantId(Object variantId) {
        this.variantId = variantId;
    }

    public String getVariantCode() {
        return variantCode;
    }

    public void setVariantCode(String variantCode) {
        this.variantCode = variantCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeValue(vehicleVariant);
        dest.writeValue(id);
        dest.writeValue(variantId);
        dest.writeValue(variantCode);
    }

}

/*
 * Parcelable bean for an asset's model details that Gson fills from JSON by the @SerializedName
 * keys. Android can then move it between components through a Parcel. The Parcel constructor and
 * writeToParcel must handle the six fields in the same order, because Parcel data carries no field
 * names.
 */
package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AssetDetails implements Parcelable {

    @SerializedName("assetModelDetailsId")
    private Integer assetModelDetailsId;
    @SerializedName("modelName")
    private String modelName;
    @SerializedName("modelCode")
    private String modelCode;
    @SerializedName("modelDescription")
    private String modelDescription;
    /**
     * Typed as Object, so it keeps whatever value Gson produced for this key; writeValue must
     * support that runtime type or it throws when the object is written.
     */
    @SerializedName("manufacturerName")
    private Object manufacturerName;
    @SerializedName("modelLogo")
    private String modelLogo;
    /**
     * Android finds this static field by the name CREATOR when rebuilding the object; it hands the
     * Parcel to AssetDetailsCreator, which calls the Parcel constructor.
     */
    public final static Parcelable.Creator<AssetDetails> CREATOR = new AssetDetailsCreator();

    /**
     * Reads the six values back in exactly the order writeToParcel wrote them. Each readValue uses
     * the type tag written beside the value, so a field written as null comes back as null.
     */
    @SuppressWarnings({
            "unchecked"
    })
    public AssetDetails(Parcel in) {
        this.assetModelDetailsId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.modelName = ((String) in.readValue((String.class.getClassLoader())));
        this.modelCode = ((String) in.readValue((String.class.getClassLoader())));
        this.modelDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.manufacturerName = in.readValue(Object.class.getClassLoader());
        this.modelLogo = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No-arg constructor used for plain construction and available to Gson; all fields start null
     * until set.
     */
    public AssetDetails() {
    }

    public Integer getAssetModelDetailsId() {
        return assetModelDetailsId;
    }

    public void setAssetModelDetailsId(Integer assetModelDetailsId) {
        this.assetModelDetailsId = assetModelDetailsId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getModelDescription() {
        return modelDescription;
    }

    public void setModelDescription(String modelDescription) {
        this.modelDescription = modelDescription;
    }

    public Object getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(Object manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getModelLogo() {
        return modelLogo;
    }

    public void setModelLogo(String modelLogo) {
        this.modelLogo = modelLogo;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing, adding or removing a write here needs the same change at the same position in
        // the Parcel constructor, or every later field is read from the wrong slot.
        dest.writeValue(assetModelDetailsId);
        dest.writeValue(modelName);
        dest.writeValue(modelCode);
        dest.writeValue(modelDescription);
        dest.writeValue(manufacturerName);
        dest.writeValue(modelLogo);
    }

}

/*
 * Describes one package entry: id, name, type, feature count and an integer enable value, each
 * mapped from the JSON key of the same name. Lists of it travel inside DataModel. writeToParcel
 * flattens each item, and the Parcel constructor rebuilds it in the same five-field order.
 */
package com.torvirel.adrenox.servicelistmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PackageModel implements Parcelable {

    @SerializedName("packageId")
    private Integer packageId;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("packageType")
    private String packageType;
    @SerializedName("featuresCount")
    private Integer featuresCount;
    /**
     * Stored as an Integer, not a Boolean, and null until a value is set.
     */
    @SerializedName("enable")
    private Integer enable;
    public final static Parcelable.Creator<PackageModel> CREATOR = new PackageModelCreator();

    /**
     * Order is packageId, packageName, packageType, featuresCount, enable, as in writeToParcel.
     * For example, 7, two strings, 3 and 1 come back as 7, the strings, 3 and 1; if the Integer
     * reads were swapped, 3 and 1 would trade places without any error.
     */
    public PackageModel(Parcel in) {
        packageId = (Integer) in.readValue((Integer.class.getClassLoader()));
        packageName = (String) in.readValue((String.class.getClassLoader()));
        packageType = (String) in.readValue((String.class.getClassLoader()));
        featuresCount = (Integer) in.readValue((Integer.class.getClassLoader()));
        enable = (Integer) in.readValue((Integer.class.getClassLoader()));
    }

    public PackageModel() {
    }

    /**
     * Stores the five values unchecked; any of them may be null.
     */
    public PackageModel(Integer packageId, String packageName, String packageType, Integer featuresCount, Integer enable) {
        super();
        this.packageId = packageId;
        this.packageName = packageName;
        this.packageType = packageType;
        this.featuresCount = featuresCount;
        this.enable = enable;
    }

    public Integer getEnable() {
        return enable;
    }

    public Integer getFeaturesCount() {
        return featuresCount;
    }

    public Integer getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public void setFeaturesCount(Integer featuresCount) {
        this.featuresCount = featuresCount;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed Integers go through writeValue, so a null count or enable value stays null after
        // unparcelling instead of becoming 0.
        dest.writeValue(packageId);
        dest.writeValue(packageName);
        dest.writeValue(packageType);
        dest.writeValue(featuresCount);
        dest.writeValue(enable);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

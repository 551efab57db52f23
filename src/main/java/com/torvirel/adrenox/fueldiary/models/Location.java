/*
 * Describes a place by name, address text and coordinates, as mapped from JSON by Gson. It is
 * nested inside FuelLog and DataModel when they are parceled. Its Parcel constructor reads the
 * three values in the order writeToParcel writes them.
 */
package com.torvirel.adrenox.fueldiary.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Location implements Parcelable
{

    @com.google.gson.annotations.SerializedName("name")
    private String name;
    @com.google.gson.annotations.SerializedName("addressString")
    private String addressString;
    @com.google.gson.annotations.SerializedName("coordinates")
    private Coordinates coordinates;
    /**
     * Found by name when a parent object reads a Location back; LocationCreator supplies the
     * instances.
     */
    public final static Parcelable.Creator<Location> CREATOR = new LocationCreator();

    public Location(Parcel in) {
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.addressString = ((String) in.readValue((String.class.getClassLoader())));
        // Coordinates' class loader is used to find its CREATOR if the value was written as a
        // Parcelable.
        this.coordinates = ((Coordinates) in.readValue((Coordinates.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     * 
     */
    public Location() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddressString() {
        return addressString;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public String getName() {
        return name;
    }

    public void setAddressString(String addressString) {
        this.addressString = addressString;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(addressString);
        // writeValue throws a RuntimeException if coordinates holds a type it cannot write.
        dest.writeValue(coordinates);
    }

}

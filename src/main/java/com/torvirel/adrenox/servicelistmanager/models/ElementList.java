/*
 * Pairs an element code with an element name, mapped from the JSON keys elementCode and
 * elementName. It is passed between components as a Parcelable whose two strings are written and
 * read in the same order.
 */
package com.torvirel.adrenox.servicelistmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ElementList implements Parcelable {

    @SerializedName("elementCode")
    private String elementCode;
    @SerializedName("elementName")
    private String elementName;
    /**
     * Android finds this public static field by name when it rebuilds ElementList items, including
     * those inside a DataModel's list.
     */
    public final static Parcelable.Creator<ElementList> CREATOR = new ElementListCreator();

    /**
     * Reads elementCode first and then elementName, matching writeToParcel; swapping either side
     * would swap the two values.
     */
    public ElementList(Parcel in) {
        this.elementCode = ((String) in.readValue((String.class.getClassLoader())));
        this.elementName = ((String) in.readValue((String.class.getClassLoader())));
    }

    public ElementList() {
    }


    public ElementList(String elementCode, String elementName) {
        super();
        this.elementCode = elementCode;
        this.elementName = elementName;
    }

    public String getElementCode() {
        return elementCode;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementCode(String elementCode) {
        this.elementCode = elementCode;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null code or name as null after unparcelling.
        dest.writeValue(elementCode);
        dest.writeValue(elementName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

/*
 * Pairs a totalVehicles Integer with a list of ConsolidateDocumentStatus entries, filled by Gson
 * and parcelled with the list written after the total.
 */
package com.torvirel.cv.vehicledocuments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConsolidateListDataModel implements Parcelable{

    @SerializedName("totalVehicles")
    private Integer totalVehicles;
    @SerializedName("documentStatus")
    private List<ConsolidateDocumentStatus> documentStatus = null;
    public final static Creator<ConsolidateListDataModel> CREATOR = new ConsolidateListDataModelCreator();

    public ConsolidateListDataModel(Parcel in) {
        this.totalVehicles = ((Integer) in.readValue(Integer.class.getClassLoader()));
        // A fresh ArrayList is needed because readList appends into an existing list rather than
        // creating one.
        this.documentStatus = new ArrayList<ConsolidateDocumentStatus>();
        // The entries' class loader lets the Parcel resolve their CREATOR when it reads each
        // element back.
        in.readList(this.documentStatus, (ConsolidateDocumentStatus.class.getClassLoader()));
    }

    public ConsolidateListDataModel() {
    }

    public List<ConsolidateDocumentStatus> getDocumentStatus() {
        return documentStatus;
    }

    public void setDocumentStatus(List<ConsolidateDocumentStatus> documentStatus) {
        this.documentStatus = documentStatus;
    }

    public Integer getTotalVehicles() {
        return totalVehicles;
    }

    public void setTotalVehicles(Integer totalVehicles) {
        this.totalVehicles = totalVehicles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalVehicles);
        dest.writeList(documentStatus);
    }

}

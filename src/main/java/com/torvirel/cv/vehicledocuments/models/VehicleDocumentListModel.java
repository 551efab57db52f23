/*
 * Groups a vehicleId and a userId with a list of DocumentListModel entries, all filled by Gson.
 * The Parcel form writes both ids first and then the list, and VehicleDocumentListModelCreator
 * rebuilds an instance from it through the Parcel constructor.
 */
package com.torvirel.cv.vehicledocuments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VehicleDocumentListModel implements Parcelable {

    @SerializedName("vehicleId")
    private String vehicleId;
    @SerializedName("userId")
    private String userId;
    /**
     * Null when built with the no-argument constructor until Gson or setDocuments assigns a list,
     * whereas the Parcel constructor always leaves a non-null list.
     */
    @SerializedName("documents")
    private List<DocumentListModel> documents = null;
    public final static Creator<VehicleDocumentListModel> CREATOR = new VehicleDocumentListModelCreator();

    public VehicleDocumentListModel(Parcel in) {
        this.vehicleId = ((String) in.readValue(String.class.getClassLoader()));
        this.userId = ((String) in.readValue(String.class.getClassLoader()));
        // readList fills a list it is given rather than returning a new one, so an empty ArrayList
        // is created first.
        this.documents = new ArrayList<DocumentListModel>();
        // The entries' class loader is passed so that each parcelled DocumentListModel can be
        // found and rebuilt.
        in.readList(this.documents, (DocumentListModel.class.getClassLoader()));
    }

    public VehicleDocumentListModel() {
    }

    public List<DocumentListModel> getDocuments() {
        return documents;
    }

    public void setDocuments(List<DocumentListModel> documents) {
        this.documents = documents;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(vehicleId);
        dest.writeValue(userId);
        // The list must stay last, because the constructor reads it only after both id strings.
        dest.writeList(documents);
    }

}

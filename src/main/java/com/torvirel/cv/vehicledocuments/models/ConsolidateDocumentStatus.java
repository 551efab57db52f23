/*
 * Holds one entry of a status breakdown: an Integer documentType, a documentName and four Integer
 * values keyed expired, expiring, valid and notAvailable. Gson fills these from JSON, and
 * ConsolidateListDataModel keeps a list of them. As a Parcelable the entry is written in a fixed
 * order and rebuilt by ConsolidateDocumentStatusCreator through the Parcel constructor.
 */
package com.torvirel.cv.vehicledocuments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConsolidateDocumentStatus implements Parcelable {

    /**
     * Looked up by name by the Parcel machinery, including when ConsolidateListDataModel reads its
     * list of entries.
     */
    public final static Creator<ConsolidateDocumentStatus> CREATOR = new ConsolidateDocumentStatusCreator();
    @SerializedName("documentType")
    private Integer documentType;
    @SerializedName("documentName")
    private String documentName;
    /**
     * All four status values are boxed Integers, so any of them can be null when the JSON omits
     * its key.
     */
    @SerializedName("expired")
    private Integer expired;
    @SerializedName("expiring")
    private Integer expiring;
    @SerializedName("valid")
    private Integer valid;
    @SerializedName("notAvailable")
    private Integer notAvailable;

    /**
     * Reads documentType, documentName, then the four Integer values in writeToParcel's order;
     * reordering either method without the other misassigns the values or fails a cast.
     */
    public ConsolidateDocumentStatus(Parcel in) {
        this.documentType = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.documentName = ((String) in.readValue(String.class.getClassLoader()));
        this.expired = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.expiring = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.valid = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.notAvailable = ((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    public ConsolidateDocumentStatus() {
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public Integer getDocumentType() {
        return documentType;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public Integer getExpired() {
        return expired;
    }

    public void setExpired(Integer expired) {
        this.expired = expired;
    }

    public Integer getExpiring() {
        return expiring;
    }

    public void setExpiring(Integer expiring) {
        this.expiring = expiring;
    }

    public Integer getNotAvailable() {
        return notAvailable;
    }

    public void setNotAvailable(Integer notAvailable) {
        this.notAvailable = notAvailable;
    }

    public Integer getValid() {
        return valid;
    }

    public void setValid(Integer valid) {
        this.valid = valid;
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order that the Parcel constructor expects.
        dest.writeValue(documentType);
        dest.writeValue(documentName);
        dest.writeValue(expired);
        dest.writeValue(expiring);
        dest.writeValue(valid);
        dest.writeValue(notAvailable);
    }

}

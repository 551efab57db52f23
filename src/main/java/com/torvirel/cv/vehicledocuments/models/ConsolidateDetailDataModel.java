/*
 * Holds eight values mapped by Gson keys such as registrationNumber, documentType and title, and
 * passes them through a Parcel. writeToParcel and the Parcel constructor share one field order,
 * and ConsolidateDetailDataModelCreator connects the two when Android unparcels an instance. Every
 * field except docTitle has a getter and a setter.
 */
package com.torvirel.cv.vehicledocuments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConsolidateDetailDataModel implements Parcelable {

    /**
     * Android reads this static field by name when it recreates the object from a Parcel.
     */
    public final static Creator<ConsolidateDetailDataModel> CREATOR = new ConsolidateDetailDataModelCreator();
    @SerializedName("registrationNumber")
    private String registrationNumber;
    @SerializedName("encryptedVehId")
    private String encryptedVehId;
    /**
     * Boxed Integer, so the value is null rather than 0 when the JSON key is absent or a null was
     * parcelled.
     */
    @SerializedName("documentType")
    private Integer documentType;
    @SerializedName("variant")
    private String variant;
    @SerializedName("model")
    private String model;
    @SerializedName("expiryDate")
    private String expiryDate;
    @SerializedName("documentId")
    private Integer documentId;
    /**
     * The JSON key is title while the field is docTitle, so Gson maps by the annotation and not by
     * the field name. This class has no setter for it, so it is filled only by Gson or by the
     * Parcel constructor.
     */
    @SerializedName("title")
    private String docTitle;

    /**
     * Eight values are read in the order writeToParcel writes them. Both methods must change
     * together when a parcelled field is added or moved.
     */
    public ConsolidateDetailDataModel(Parcel in) {
        this.registrationNumber = ((String) in.readValue(String.class.getClassLoader()));
        this.encryptedVehId = ((String) in.readValue(String.class.getClassLoader()));
        this.documentType = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.variant = ((String) in.readValue(String.class.getClassLoader()));
        this.model = ((String) in.readValue(String.class.getClassLoader()));
        this.expiryDate = ((String) in.readValue(String.class.getClassLoader()));
        this.documentId = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.docTitle = ((String) in.readValue(String.class.getClassLoader()));
    }

    public ConsolidateDetailDataModel() {
    }

    /**
     * Returns null when neither Gson nor the Parcel constructor supplied a title.
     */
    public String getDocTitle() {
        return docTitle;
    }

    public Integer getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Integer documentId) {
        this.documentId = documentId;
    }

    public Integer getDocumentType() {
        return documentType;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public String getEncryptedVehId() {
        return encryptedVehId;
    }

    public void setEncryptedVehId(String encryptedVehId) {
        this.encryptedVehId = encryptedVehId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the written values, so 0 is returned.
        return 0;
    }

    /**
     * Writes registrationNumber first and docTitle last; the constructor casts each read to String
     * or Integer by position, so a moved write breaks the cast or swaps values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(registrationNumber);
        dest.writeValue(encryptedVehId);
        dest.writeValue(documentType);
        dest.writeValue(variant);
        dest.writeValue(model);
        dest.writeValue(expiryDate);
        dest.writeValue(documentId);
        dest.writeValue(docTitle);
    }
}

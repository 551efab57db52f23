/*
 * Holds one document entry: two page URLs, an expiry date, an Integer documentType, a title and an
 * uploadedOn string, all mapped from JSON by Gson. VehicleDocumentListModel keeps a list of these
 * entries. Parcelling writes the six fields in declaration order, and DocumentListModelCreator
 * hands the Parcel to the constructor that reads them back in that same order.
 */
package com.torvirel.cv.vehicledocuments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DocumentListModel implements Parcelable {

    /**
     * Android resolves this static field by name, including when VehicleDocumentListModel reads
     * its documents list.
     */
    public final static Creator<DocumentListModel> CREATOR = new DocumentListModelCreator();
    @SerializedName("pageOneUrl")
    private String pageOneUrl;
    @SerializedName("pageTwoUrl")
    private String pageTwoUrl;
    @SerializedName("expiryDate")
    private String expiryDate;
    /**
     * The only non-String field; it is boxed, so it stays null when the JSON key is missing.
     */
    @SerializedName("documentType")
    private Integer documentType;
    @SerializedName("title")
    private String title;
    /**
     * Kept as the raw JSON string; no date parsing happens in this class, the same as for
     * expiryDate.
     */
    @SerializedName("uploadedOn")
    private String uploadedOn;

    /**
     * The four String reads around documentType must keep writeToParcel's order, or titles and
     * URLs end up swapped without any error.
     */
    public DocumentListModel(Parcel in) {
        this.pageOneUrl = ((String) in.readValue(String.class.getClassLoader()));
        this.pageTwoUrl = ((String) in.readValue(String.class.getClassLoader()));
        this.expiryDate = ((String) in.readValue(String.class.getClassLoader()));
        this.documentType = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.title = ((String) in.readValue(String.class.getClassLoader()));
        this.uploadedOn = ((String) in.readValue(String.class.getClassLoader()));
    }

    public DocumentListModel() {
    }

    public Integer getDocumentType() {
        return documentType;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getPageOneUrl() {
        return pageOneUrl;
    }

    public void setPageOneUrl(String pageOneUrl) {
        this.pageOneUrl = pageOneUrl;
    }

    public String getPageTwoUrl() {
        return pageTwoUrl;
    }

    public void setPageTwoUrl(String pageTwoUrl) {
        this.pageTwoUrl = pageTwoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUploadedOn() {
        return uploadedOn;
    }

    public void setUploadedOn(String uploadedOn) {
        this.uploadedOn = uploadedOn;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Declaration order is used for the writes, matching the Parcel constructor read for read.
        dest.writeValue(pageOneUrl);
        dest.writeValue(pageTwoUrl);
        dest.writeValue(expiryDate);
        dest.writeValue(documentType);
        dest.writeValue(title);
        dest.writeValue(uploadedOn);
    }
}

/*
 * Carries a vehicle document post with the same fields as the document post model, keyed by
 * vehicleId in place of a document id. Every field comes from the constructor, and all but
 * documentSize also have a getter and a setter.
 */
package com.torvirel.adrenox.documentwallet.models.postmodel;

import java.util.List;

public final class VehiclePostModel {
    private String userId;
    private String vehicleId;
    private Integer numberOfPages;
    private Integer documentType;
    private String userType;
    private String documentFormat;
    /**
     * Set once by the constructor from the file size list, in list order; nothing here reads or
     * replaces it afterwards.
     */
    private String[] documentSize;

    public VehiclePostModel(String userId, String vehicleId, Integer numberOfPages, Integer documentType, String userType, String documentFormat, List<String> fileSize) {
        this.userId = userId;
        this.vehicleId = vehicleId;
        this.numberOfPages = numberOfPages;
        this.documentType = documentType;
        this.userType = userType;
        this.documentFormat = documentFormat;
        // Copies the list into a new array sized to it, so later edits to the list are not seen
        // here; a null list throws NullPointerException.
        this.documentSize = fileSize.toArray(new String[0]);
    }

    public String getDocumentFormat() {
        return documentFormat;
    }

    public Integer getDocumentType() {
        return documentType;
    }

    public Integer getNumberOfPages() {
        return numberOfPages;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setDocumentFormat(String documentFormat) {
        this.documentFormat = documentFormat;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public void setNumberOfPages(Integer numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}

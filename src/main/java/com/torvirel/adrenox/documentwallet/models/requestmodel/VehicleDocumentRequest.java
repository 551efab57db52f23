/*
 * Holds the fields of a vehicle document update request as a mutable object, keyed by vehicleId.
 * The ten-argument constructor sets every field. The nine-argument constructor skips
 * documentFormat, which stays null, and takes numberOfPages near the end of its list. Each
 * constructor turns the file size list into a new array of the same length and order.
 */
package com.torvirel.adrenox.documentwallet.models.requestmodel;

import java.util.List;

/**
 * This is Request Model class for update document details
 */
public final class VehicleDocumentRequest {
    private String status;
    private Integer numberOfPages;
    private Integer documentType;
    private String userType;
    private String userId;
    private String vehicleId;
    private String documentFormat;
    private String title;
    private String expiryDate;
    /**
     * Holds the file sizes as an array in list order; after construction only
     * setVehicleDocumentSize-style replacement through setDocumentSize changes it.
     */
    private String[] documentSize;

    /**
     * The int arguments for numberOfPages and documentType are boxed into Integer, so they start
     * non-null; their setters accept null later.
     */
    public VehicleDocumentRequest(String status, int numberOfPages, int documentType, String userType, String userId, String vehicleId, String documentFormat, String title, String expiryDate, List<String> documentSize) {
        this.status = status;
        this.numberOfPages = numberOfPages;
        this.documentType = documentType;
        this.userType = userType;
        this.userId = userId;
        this.vehicleId = vehicleId;
        this.documentFormat = documentFormat;
        this.title = title;
        this.expiryDate = expiryDate;
        this.documentSize = documentSize.toArray(new String[0]);
    }

    /**
     * Assigns success to status, iDocumentReferer to documentType, primary to userType and
     * diaplayName to title; documentFormat is left null until setDocumentFormat is called.
     */
    public VehicleDocumentRequest(String success, int iDocumentReferer, String primary, String userId, String vehicleId, String diaplayName, String expiryDate, int numberOfPages, List<String> fileSize) {
        this.status = success;
        this.documentType = iDocumentReferer;
        this.userType = primary;
        this.userId = userId;
        this.vehicleId = vehicleId;
        this.title = diaplayName;
        this.expiryDate = expiryDate;
        this.numberOfPages = numberOfPages;
        this.documentSize = fileSize.toArray(new String[0]);
    }

    public String getDocumentFormat() {
        return documentFormat;
    }

    /**
     * Hands back the stored array itself, not a copy, so edits to its elements show up in this
     * request.
     */
    public String[] getDocumentSize() {
        return documentSize;
    }

    public Integer getDocumentType() {
        return documentType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public Integer getNumberOfPages() {
        return numberOfPages;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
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

    /**
     * Keeps the given array reference directly, unlike the constructors, which build a new array
     * from a list.
     */
    public void setDocumentSize(String[] documentSize) {
        this.documentSize = documentSize;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setNumberOfPages(Integer numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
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

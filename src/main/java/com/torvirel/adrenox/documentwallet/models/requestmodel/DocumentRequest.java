/*
 * Holds the fields of a document update request as a mutable object, built by one of two
 * constructors. The ten-argument constructor fills every field. The nine-argument one leaves
 * documentFormat null and takes its values in a different order. Both constructors copy the file
 * size list into a fresh array, one entry per list element.
 */
package com.torvirel.adrenox.documentwallet.models.requestmodel;

import java.util.List;

/**
 * This is Request Model class for update document details
 */
public final class DocumentRequest {
    private String status;
    private Integer numberOfPages;
    private Integer documentType;
    private String userType;
    private String userId;
    private String documentId;
    private String documentFormat;
    private String title;
    private String expiryDate;
    /**
     * One entry per element of the size list given to the constructor, in list order, unless
     * replaced through setDocumentSize.
     */
    private String[] documentSize;

    /**
     * numberOfPages and documentType arrive as int and are boxed into Integer, so right after this
     * constructor they are never null; the setters can still set them to null.
     */
    public DocumentRequest(String status, int numberOfPages, int documentType, String userType, String userId, String documentId, String documentFormat, String title, String expiryDate, List<String> documentSize) {
        this.status = status;
        this.numberOfPages = numberOfPages;
        this.documentType = documentType;
        this.userType = userType;
        this.userId = userId;
        this.documentId = documentId;
        this.documentFormat = documentFormat;
        this.title = title;
        this.expiryDate = expiryDate;
        this.documentSize = documentSize.toArray(new String[0]);
    }

    /**
     * Maps success to status, iDocumentReferer to documentType, primary to userType and
     * diaplayName to title; documentFormat is not assigned and stays null until setDocumentFormat
     * is called.
     */
    public DocumentRequest(String success, int iDocumentReferer, String primary, String userId, String documentId, String diaplayName, String expiryDate, int numberOfPages, List<String> fileSize) {
        this.status = success;
        this.documentType = iDocumentReferer;
        this.userType = primary;
        this.userId = userId;
        this.documentId = documentId;
        this.title = diaplayName;
        this.expiryDate = expiryDate;
        this.numberOfPages = numberOfPages;
        this.documentSize = fileSize.toArray(new String[0]);
    }

    public String getDocumentFormat() {
        return documentFormat;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this request too.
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

    public String getdocumentId() {
        return documentId;
    }

    public void setDocumentFormat(String documentFormat) {
        this.documentFormat = documentFormat;
    }

    /**
     * Stores the caller's array as it is, without the copy that the constructors make.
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

    public void setdocumentId(String documentId) {
        this.documentId = documentId;
    }
}

/*
 * Carries the fields of a document post as a mutable object. All seven fields are filled by the
 * single constructor, and all but documentSize can be read and replaced through getter and setter
 * pairs. The constructor turns the list of file sizes into an array, so later changes to that list
 * do not reach this object.
 */
package com.torvirel.adrenox.documentwallet.models.postmodel;

import java.util.List;

/**
 * This is Request Model class for post document details
 */
public final class DocumentPostModel {
    private String userId;
    private String documentId;
    private Integer numberOfPages;
    private Integer documentType;
    private String userType;
    private String documentFormat;
    /**
     * Filled only by the constructor, with one entry per element of the list passed in, in list
     * order; no method here reads or replaces it.
     */
    private String[] documentSize;

    public DocumentPostModel(String userId, String documentId, Integer numberOfPages, Integer documentType, String userType, String documentFormat, List<String> fileSize) {
        this.userId = userId;
        this.documentId = documentId;
        this.numberOfPages = numberOfPages;
        this.documentType = documentType;
        this.userType = userType;
        this.documentFormat = documentFormat;
        // toArray with an empty array yields a new String[] sized to the list; a null list throws
        // NullPointerException here.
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

    public String getdocumentId() {
        return documentId;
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

    public void setdocumentId(String documentId) {
        this.documentId = documentId;
    }
}

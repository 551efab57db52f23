/*
 * Request naming a document by type code, user id and document id, with an optional size.
 */
package com.torvirel.adrenox.documentwallet.models.deletemodel;

public final class DocumentIdRequest {

    /**
     * Not taken by the constructor and stays 0 unless setDocumentSize is called, so a 0 cannot be
     * told apart from an unset size.
     */
    private long mDocumentSize = 0;

    private Integer documentType;

    private String userId;

    private String documentId;

    public DocumentIdRequest(Integer documentType, String userId, String documentId) {
        this.documentType = documentType;
        this.userId = userId;
        this.documentId = documentId;
    }

    public long getDocumentSize() {
        return mDocumentSize;
    }

    public void setDocumentSize(long documentSize) {
        this.mDocumentSize = documentSize;
    }

    public Integer getDocumentType() {
        return documentType;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * These accessors are spelled with a lowercase d, unlike the others, and callers must use that
     * exact spelling.
     */
    public String getdocumentId() {
        return documentId;
    }

    public void setdocumentId(String documentId) {
        this.documentId = documentId;
    }
}

/*
 * Request carrying a status string with a document type code, user id and document id, all given
 * to the constructor and changeable afterwards.
 */
package com.torvirel.adrenox.documentwallet.models.deletemodel;

public final class DocumentStatusIdRequest {

    /**
     * Free-form string; nothing here limits it to a fixed set of values.
     */
    private String status;
    private Integer documentType;
    private String userId;
    private String documentId;

    /**
     * Three of the four arguments are Strings, so passing status, userId and documentId in the
     * wrong order still compiles.
     */
    public DocumentStatusIdRequest(String status, Integer documentType, String userId, String documentId) {
        this.status = status;
        this.documentType = documentType;
        this.userId = userId;
        this.documentId = documentId;
    }

    public Integer getDocumentType() {
        return documentType;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Spelled with a lowercase d, unlike the other accessors.
     */
    public String getdocumentId() {
        return documentId;
    }

    public void setdocumentId(String documentId) {
        this.documentId = documentId;
    }

}

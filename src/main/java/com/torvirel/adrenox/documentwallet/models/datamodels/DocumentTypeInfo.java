/*
 * Describes one document type by id, type string, description and a user-specific flag.
 */
package com.torvirel.adrenox.documentwallet.models.datamodels;

public final class DocumentTypeInfo {

    private String documentDesc;

    private String documentType;

    private Integer id;

    /**
     * Boxed, so it can be null, and unboxing a null value throws NullPointerException; the same
     * holds for id.
     */
    private Boolean isUserSpecific;

    public String getDocumentDesc() {
        return documentDesc;
    }

    public void setDocumentDesc(String documentDesc) {
        this.documentDesc = documentDesc;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getIsUserSpecific() {
        return isUserSpecific;
    }

    public void setIsUserSpecific(Boolean isUserSpecific) {
        this.isUserSpecific = isUserSpecific;
    }

}

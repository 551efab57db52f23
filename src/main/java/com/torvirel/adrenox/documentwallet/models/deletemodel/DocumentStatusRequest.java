/*
 * Same status request shape as DocumentStatusIdRequest, but it is keyed by vehicle id instead of
 * document id.
 */
package com.torvirel.adrenox.documentwallet.models.deletemodel;

public final class DocumentStatusRequest {

    private String status;
    private Integer documentType;
    private String userId;
    private String vehicleId;

    /**
     * Status, userId and vehicleId are all Strings, so a swapped argument order compiles without
     * error and goes unnoticed.
     */
    public DocumentStatusRequest(String status, Integer documentType, String userId, String vehicleId) {
        this.status = status;
        this.documentType = documentType;
        this.userId = userId;
        this.vehicleId = vehicleId;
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

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

}

/*
 * Request naming a vehicle's document by type code, user id and vehicle id, with an optional size.
 * It mirrors DocumentIdRequest with vehicleId in place of documentId.
 */
package com.torvirel.adrenox.documentwallet.models.deletemodel;

public final class VehicleDocumentRequest {

    /**
     * Not set by the constructor and stays 0 unless setDocumentSize is called, so a 0 cannot be
     * told apart from an unset size.
     */
    private long mDocumentSize = 0;

    private Integer documentType;

    private String userId;

    private String vehicleId;

    /**
     * userId and vehicleId are both Strings, so swapping them compiles without error.
     */
    public VehicleDocumentRequest(Integer documentType, String userId, String vehicleId) {
        this.documentType = documentType;
        this.userId = userId;
        this.vehicleId = vehicleId;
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

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}

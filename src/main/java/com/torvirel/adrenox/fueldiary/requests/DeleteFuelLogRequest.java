/*
 * Request body for the delete call, holding only the fuel log id.
 */
package com.torvirel.adrenox.fueldiary.requests;

public final class DeleteFuelLogRequest {
    public DeleteFuelLogRequest(final Integer fuelLogId) {
        this.fuelLogId = fuelLogId;
    }

    private Integer fuelLogId;
}

/*
 * Holds a fuel log edit that Gson serializes under the names in each SerializedName, so billAmount
 * is sent as totalCost.
 */
package com.torvirel.adrenox.fueldiary.requests;

import com.google.gson.annotations.SerializedName;

public final class FuelLogEditRequest {
    @SerializedName("totalCost")
    private String billAmount;

    @SerializedName("location")
    private String location;

    @SerializedName("imgOperation")
    private String imgOperation;

    @SerializedName("fuelPrice")
    private String fuelPrice;

    @SerializedName("quantity")
    private String quantity;

    /**
     * Sent as a JSON boolean, unlike the other fields, which are strings.
     */
    @SerializedName("isImgUploadSucess")
    private boolean isImgUploadSucess;

    /**
     * Parameters come in a different order from the fields, quantity before fuelPrice and location
     * after both, so callers must follow this signature.
     */
    public FuelLogEditRequest(final String billAmount,
                              final String quantity,
                              final String fuelPrice,
                              final String location,
                              final boolean isImgUploadSucess,
                              final String imgOperation)
    {
        this.billAmount = billAmount;
        this.quantity = quantity;
        this.fuelPrice = fuelPrice;
        this.location = location;
        this.isImgUploadSucess = isImgUploadSucess;
        this.imgOperation = imgOperation;
    }

}

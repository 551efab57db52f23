/*
 * Gson-mapped envelope that DeleteFuelLogCallback reads, carrying statusCode, a responseMessage
 * and a dataModel.
 */
package com.torvirel.adrenox.fueldiary.responses;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.fueldiary.models.DataModel;
import com.torvirel.cv.common.responses.models.ResponseMessage;

public final class FuelLogApiResponse {
    @SerializedName("dataModel")
    private DataModel dataModel;

    @SerializedName("responseMessage")
    private ResponseMessage responseMessage;

    @SerializedName("statusCode")
    private Integer statusCode;

    /**
     * Returns Object although the field is a DataModel, so callers need a cast to use it.
     */
    public Object getDataModel() {
        return this.dataModel;
    }

    public ResponseMessage getResponseMessage() {
        return this.responseMessage;
    }

    /**
     * Integer rather than int, so it is null when the JSON has no statusCode field.
     */
    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}

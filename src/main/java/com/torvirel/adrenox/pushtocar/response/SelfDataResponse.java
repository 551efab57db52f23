/*
 * Gson maps a JSON reply onto this class: "dataModel" is a single push-to-car self-data model,
 * next to the "responseMessage" list and the "statusCode" integer. Keys are bound by
 * @SerializedName, and fields missing from the JSON remain null.
 */
package com.torvirel.adrenox.pushtocar.response;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.eassist.model.ResponseMessage;
import com.torvirel.adrenox.pushtocar.model.PushToCarSelfDataModel;

import java.util.List;

public final class SelfDataResponse {

    @SerializedName("dataModel")
    private PushToCarSelfDataModel dataModel;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("statusCode")
    private Integer statusCode;

    public PushToCarSelfDataModel getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    /**
     * The status code is boxed, so a reply lacking "statusCode" gives null, and callers must check
     * for null before unboxing it.
     */
    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(PushToCarSelfDataModel dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}

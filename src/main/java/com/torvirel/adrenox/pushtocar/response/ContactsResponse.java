/*
 * Gson maps a JSON reply onto this class: "dataModel" is a list of push-to-car contacts, and it
 * sits next to the "responseMessage" list and the "statusCode" integer. The @SerializedName keys
 * must match the JSON field names, and any field absent from the JSON stays null.
 */
package com.torvirel.adrenox.pushtocar.response;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.eassist.model.ResponseMessage;
import com.torvirel.adrenox.pushtocar.model.PushToCarContacts;

import java.util.List;

public final class ContactsResponse {

    @SerializedName("dataModel")
    private List<PushToCarContacts> dataModel;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("statusCode")
    private Integer statusCode;

    public List<PushToCarContacts> getDataModel() {
        return dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return responseMessage;
    }

    /**
     * The status code is a boxed Integer, so a reply without "statusCode" reads as null rather
     * than 0, and unboxing it without a check throws.
     */
    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(List<PushToCarContacts> dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}

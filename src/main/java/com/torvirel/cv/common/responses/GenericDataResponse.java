/*
 * Gson envelope whose dataModel is typed as Object, so the payload is parsed into generic
 * structures rather than a model class, with alerts.response messages and a boxed status.
 */
package com.torvirel.cv.common.responses;

import com.google.gson.annotations.SerializedName;
import com.torvirel.adrenox.alerts.response.ResponseMessage;

import java.util.List;

public final class GenericDataResponse {

    /**
     * JSON objects arrive as maps, arrays as lists and numbers as Double, so callers must cast or
     * re-map the value before use.
     */
    @SerializedName("dataModel")
    private Object dataModel = null;
    @SerializedName("responseMessage")
    private List<ResponseMessage> responseMessage = null;
    @SerializedName("statusCode")
    private Integer statusCode;

    public Object getDataModel() {
        return this.dataModel;
    }

    public List<ResponseMessage> getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return this.statusCode;
    }

    public void setDataModel(Object dataModel) {
        this.dataModel = dataModel;
    }

    public void setResponseMessage(List<ResponseMessage> responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}

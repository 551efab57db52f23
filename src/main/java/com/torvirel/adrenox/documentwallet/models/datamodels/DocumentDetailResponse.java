/*
 * Holds a document detail reply: a data model, a response message, a status code and a map of
 * extra named values. Only the map has an initial value, so every other field reads as null until
 * it is set.
 */
package com.torvirel.adrenox.documentwallet.models.datamodels;

import com.torvirel.adrenox.documentwallet.models.responsemessage.ResponseDetail;

import java.util.HashMap;
import java.util.Map;

public final class DocumentDetailResponse {

    private DocumentDetailData dataModel;
    private ResponseDetail responseMessage;
    private Integer statusCode;
    /**
     * Created empty with the object and never replaced; setAdditionalProperty overwrites an
     * earlier value stored under the same name.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Returns the map itself, so changes the caller makes show up in this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public DocumentDetailData getDataModel() {
        return dataModel;
    }

    public void setDataModel(DocumentDetailData dataModel) {
        this.dataModel = dataModel;
    }

    public ResponseDetail getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(ResponseDetail responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

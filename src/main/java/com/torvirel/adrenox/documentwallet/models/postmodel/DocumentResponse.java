package com.torvirel.adrenox.documentwallet.models.postmodel;

import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentPageUrls;
import com.torvirel.adrenox.documentwallet.models.responsemessage.ResponseDetail;

/**
 * DocumentResponse (postmodel) is model class for storing value got from http response
 */

public final class DocumentResponse {
    /**
     * dataModel holds the page URLs returned for a posted document.
     */
    private DocumentPageUrls dataModel;
    private com.torvirel.adrenox.documentwallet.models.responsemessage.ResponseDetail responseMessage;
    /**
     * statusCode is an Integer and starts as null, so check it before unboxing.
     */
    private Integer statusCode;


    public DocumentPageUrls getDataModel() {
        return this.dataModel;
    }

    public com.torvirel.adrenox.documentwallet.models.responsemessage.ResponseDetail getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(DocumentPageUrls documentPageUrls) {
        this.dataModel = documentPageUrls;
    }

    public void setResponseMessage(ResponseDetail responseDetail) {
        this.responseMessage = responseDetail;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}

package com.torvirel.adrenox.documentwallet.models.response;

import com.torvirel.adrenox.documentwallet.models.postmodel.PostPageUrls;
import com.torvirel.adrenox.alerts.response.ResponseMessage2;

/**
 * Response wrapper whose data model is a PostPageUrls, unlike postmodel.DocumentResponse, which carries
 * DocumentPageUrls. statusCode is an Integer and may be null.
 */
public final class DocumentResponse {

    private PostPageUrls dataModel;
    private ResponseMessage2 responseMessage;
    private Integer statusCode;

    public PostPageUrls getDataModel() {
        return this.dataModel;
    }

    public ResponseMessage2 getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(PostPageUrls postPageUrls) {
        this.dataModel = postPageUrls;
    }

    public void setResponseMessage(ResponseMessage2 responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}

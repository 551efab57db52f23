package com.torvirel.adrenox.documentwallet.models.response;

import com.torvirel.adrenox.documentwallet.models.postmodel.PostPageUrls;
import com.torvirel.adrenox.alerts.response.ResponseMessage;

/**
 * Response wrapper whose data model is a PostPageUrls, unlike postmodel.DocumentResponse, which carries
 * DocumentPageUrls. statusCode is an Integer and may be null.
 */
public final class DocumentResponse {

    private PostPageUrls dataModel;
    private ResponseMessage responseMessage;
    private Integer statusCode;

    public PostPageUrls getDataModel() {
        return this.dataModel;
    }

    public ResponseMessage getResponseMessage() {
        return this.responseMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setDataModel(PostPageUrls postPageUrls) {
        this.dataModel = postPageUrls;
    }

    public void setResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}

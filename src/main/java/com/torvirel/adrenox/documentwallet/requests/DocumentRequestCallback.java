/*
 * Handles the reply to a document save request and forwards a successful HTTP code to
 * DocumentFlow. Kind 0 calls updateRequestDocument with the model as a VehicleDocumentRequest; any
 * other kind calls updateDocument with it as a DocumentRequest. Both receive the stored index,
 * total, document, file name, id and page strings together with the code. Network failures and
 * error codes go to listener.onError. A 403 carried inside a 200 or 201 body goes to onUrlReady
 * instead. PageFetchCallback creates this callback with kind 1 for multi-page saves.
 */
package com.torvirel.adrenox.documentwallet.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.models.requestmodel.DocumentRequest;
import com.torvirel.adrenox.documentwallet.models.requestmodel.VehicleDocumentRequest;
import com.torvirel.adrenox.documentwallet.models.response.DocumentResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * requestModel is held as Object and cast by kind. Kind 0 expects a VehicleDocumentRequest, any
 * other kind a DocumentRequest, and a mismatch throws ClassCastException on a 200 or 201.
 */
public final class DocumentRequestCallback implements Callback {
    public final String docId;
    public final com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails document;
    public final String fileName;
    /**
     * Passed unchanged to DocumentFlow. PageFetchCallback fills it from DocumentFlow.capacity and
     * fills total from its count of successful page replies.
     */
    public final int index;
    /**
     * The failure branches of both kinds behave the same. Only onResponse differs, in the target
     * method and the cast.
     */
    public final int kind;
    public final DocumentOptionListener listener;
    public final String pageName;
    public final String pageType;
    public final DocumentFlow requestManager;
    public final Object requestModel;
    public final int total;

    public DocumentRequestCallback(DocumentFlow requestManager, DocumentOptionListener listener, int i, int i2, com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails document, Object requestModel, String fileName, String docId, String docType, String pageName, String pageType, int kind) {
        this.kind = kind;
        this.requestManager = requestManager;
        this.listener = listener;
        this.index = i;
        this.total = i2;
        this.document = document;
        this.requestModel = requestModel;
        this.fileName = fileName;
        this.docId = docType;
        this.pageName = pageName;
        this.pageType = pageType;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        // For a call that was not canceled, any IOException, timeouts and InterruptedIOException
        // included, reports response_timeout, and any other throwable reports info_request_failed.
        // A null listener gets nothing.
        switch (this.kind) {
            case 0:
                com.bumptech.glide.d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    DocumentOptionListener documentOptionListener = this.listener;
                    if (documentOptionListener != null) {
                        if (t instanceof IOException) {
                            documentOptionListener.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            documentOptionListener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                // After cancellation only an InterruptedIOException is reported, and this line
                // expects a non-null listener.
                if (t instanceof InterruptedIOException) {
                    this.listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
            default:
                com.bumptech.glide.d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    DocumentOptionListener documentOptionListener2 = this.listener;
                    if (documentOptionListener2 != null) {
                        if (t instanceof IOException) {
                            documentOptionListener2.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            documentOptionListener2.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                }
                if (t instanceof InterruptedIOException) {
                    this.listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int intValue;
        DocumentOptionListener documentOptionListener;
        String str;
        switch (this.kind) {
            case 0:
                com.bumptech.glide.d.logApiResponse(call, response);
                // 200 and 201 both count as success. The actual code is read again and forwarded
                // as intValue.
                switch (response.code()) {
                    case 200:
                    case 201:
                        // A body whose own status code is 403 is reported through onUrlReady, not
                        // onError, and no update runs. A null body skips this test, and the update
                        // still runs.
                        if (response.body() != null && ((DocumentResponse) response.body()).getStatusCode().intValue() == 403) {
                            documentOptionListener = this.listener;
                            str = "User not authorized to perform this action";
                            documentOptionListener.onUrlReady(str);
                            return;
                        }
                        intValue = response.code();
                        DocumentFlow.updateRequestDocument(this.requestManager, this.index, this.total, this.document, (VehicleDocumentRequest) this.requestModel, this.listener, intValue, this.fileName, this.docId, this.pageName, this.pageType);
                        return;
                    // An HTTP 401 or 403 ends with no message at all.
                    case 401:
                    case 403:
                        return;
                    case 500:
                        this.listener.onError(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    case 502:
                    case 503:
                        // 502 and 503 break out of the switch into the shared server_not_reachable
                        // report that follows it.
                        break;
                    case 504:
                        this.listener.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    default:
                        this.listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                }
                this.listener.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                return;
            // Same mapping as kind 0; only the DocumentFlow method and the type requestModel is
            // cast to differ.
            default:
                com.bumptech.glide.d.logApiResponse(call, response);
                switch (response.code()) {
                    case 200:
                    case 201:
                        if (response.body() != null && ((DocumentResponse) response.body()).getStatusCode().intValue() == 403) {
                            documentOptionListener = this.listener;
                            str = "User not authorized to perform this action";
                            documentOptionListener.onUrlReady(str);
                            return;
                        }
                        intValue = response.code();
                        DocumentFlow.updateDocument(this.requestManager, this.index, this.total, this.document, (DocumentRequest) this.requestModel, this.listener, intValue, this.fileName, this.docId, this.pageName, this.pageType);
                        return;
                    case 401:
                    case 403:
                        return;
                    case 500:
                        this.listener.onError(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    case 502:
                    case 503:
                        break;
                    case 504:
                        this.listener.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    default:
                        this.listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                }
                this.listener.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                return;
        }
    }
}

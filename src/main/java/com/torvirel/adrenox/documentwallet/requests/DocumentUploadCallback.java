package com.torvirel.adrenox.documentwallet.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails;
import com.torvirel.adrenox.documentwallet.models.requestmodel.VehicleDocumentRequest;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply for one page of a vehicle document uploaded to its presigned URL. It is the
 * vehicle counterpart of PageFetchCallback: with isMultiPage each confirmed page updates the
 * document on the server, otherwise only the last confirmed page of urls does.
 */
public final class DocumentUploadCallback implements Callback {
    public final DocumentFlow requestManager;
    public final boolean isMultiPage;
    public final VehicleDocumentRequest requestModel;
    public final DocumentOptionListener listener;
    public final DocumentDetails document;
    public final String contentType;
    public final String fileUrl;
    public final String filePath;
    public final ArrayList urls;

    public DocumentUploadCallback(DocumentFlow requestManager, boolean isMultiPage, VehicleDocumentRequest requestModel, DocumentOptionListener listener, DocumentDetails document, String contentType, String fileUrl, String filePath, ArrayList urls) {
        this.requestManager = requestManager;
        this.isMultiPage = isMultiPage;
        this.requestModel = requestModel;
        this.listener = listener;
        this.document = document;
        this.contentType = contentType;
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.urls = urls;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);
        // A live call maps IOException to a timeout and everything else to a generic failure. A
        // cancelled call reports only an InterruptedIOException.
        if (!call.isCanceled()) {
            if (this.listener != null) {
                this.listener.onError(MahindraApplication.appContext.getString(
                        t instanceof IOException ? R.string.response_timeout : R.string.info_request_failed));
            }
        } else if (t instanceof InterruptedIOException && this.listener != null) {
            this.listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        int code = response.code();
        if (code != 200) {
            // 401 and 403 end silently.
            if (code == 401 || code == 403) {
                return;
            }
            int message;
            switch (code) {
                case 500:
                    message = R.string.communication_error;
                    break;
                case 502:
                case 503:
                    message = R.string.server_not_reachable;
                    break;
                case 504:
                    message = R.string.response_timeout;
                    break;
                default:
                    message = R.string.info_request_failed;
            }
            this.listener.onError(MahindraApplication.appContext.getString(message));
            return;
        }
        DocumentFlow documentFlow = this.requestManager;
        // onBufferOverflow counts the confirmed pages of this upload; it rises only on a 200.
        int confirmed = documentFlow.onBufferOverflow + 1;
        documentFlow.onBufferOverflow = confirmed;
        String lastModified = response.headers().get("Last-Modified");
        if (this.isMultiPage) {
            Call pagesCall = ServiceFactory.getInstance().apiService.updateDocument(MahindraApplication.getInstance().getJwtToken(), this.requestModel);
            if (pagesCall != null) {
                // Kind 0 makes DocumentRequestCallback read the model as a VehicleDocumentRequest.
                pagesCall.enqueue(new DocumentRequestCallback(documentFlow, this.listener, documentFlow.capacity, confirmed, this.document, this.requestModel, this.contentType, this.contentType, this.filePath, this.fileUrl, lastModified, 0));
            }
            return;
        }
        // A single document is updated once, when every page of urls has been confirmed.
        if (confirmed == this.urls.size()) {
            Call saveCall = ServiceFactory.getInstance().apiService.updateDocument(MahindraApplication.getInstance().getJwtToken(), this.requestModel);
            if (saveCall != null) {
                saveCall.enqueue(new ResponseCallback(documentFlow, this.listener, this.fileUrl, this.requestModel, this.contentType, this.filePath, lastModified, documentFlow.capacity, confirmed, 0));
            }
        }
    }
}

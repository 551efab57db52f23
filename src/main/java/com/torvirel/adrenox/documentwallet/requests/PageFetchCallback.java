/*
 * Handles the reply for one uploaded page and sends the save request for the document when its
 * pages are in. Each 200 raises DocumentFlow.onBufferOverflow, a counter shared by every callback
 * of one DocumentFlow. For a multi-page document, each such reply enqueues saveMultiPageDocument
 * at once with a kind-1 DocumentRequestCallback. Otherwise only the reply that brings the counter
 * to pages.size() enqueues saveDocument with a ResponseCallback. Error codes and failed calls go
 * to listener.onError.
 */
package com.torvirel.adrenox.documentwallet.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.models.requestmodel.DocumentRequest;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PageFetchCallback implements Callback {
    public final String docId;
    public final String docName;
    public final String docNumber;
    public final com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails document;
    public final boolean isMultiPage;
    public final DocumentOptionListener listener;
    /**
     * Only its size is read: the number of successful page replies the single-save path waits for.
     */
    public final ArrayList pages;
    public final DocumentFlow requestManager;
    public final DocumentRequest requestModel;

    public PageFetchCallback(DocumentFlow requestManager, boolean isMultiPage, DocumentRequest requestModel, DocumentOptionListener listener, com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails document, String docName, String docId, String docNumber, ArrayList pages) {
        this.requestManager = requestManager;
        this.isMultiPage = isMultiPage;
        this.requestModel = requestModel;
        this.listener = listener;
        this.document = document;
        this.docName = docName;
        this.docId = docId;
        this.docNumber = docNumber;
        this.pages = pages;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        Object context = this.requestManager.context;
        t.getMessage();
        com.bumptech.glide.d.logApiFailure(call, t);
        if (!call.isCanceled()) {
            if (this.listener != null) {
                if (t instanceof IOException) {
                    this.listener.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                    return;
                } else {
                    this.listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
            }
            return;
        }
        if (t instanceof InterruptedIOException) {
            this.listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        DocumentOptionListener documentOptionListener;
        String message;
        com.bumptech.glide.d.logApiResponse(call, response);
        int code = response.code();
        if (code != 200) {
            // 401 and 403 end without a report. 500, 504, 502 and 503 each pick a message for the
            // single onError call below, and other codes report info_request_failed at once.
            if (code == 401 || code == 403) {
                return;
            }
            if (code != 500) {
                if (code != 504) {
                    switch (code) {
                        case 502:
                        case 503:
                            documentOptionListener = this.listener;
                            message = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                            break;
                        default:
                            this.listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                    }
                } else {
                    documentOptionListener = this.listener;
                    message = MahindraApplication.appContext.getString(R.string.response_timeout);
                }
            } else {
                documentOptionListener = this.listener;
                message = MahindraApplication.appContext.getString(R.string.communication_error);
            }
            documentOptionListener.onError(message);
            return;
        }
        if (!response.isSuccessful()) {
            this.listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
            return;
        }
        DocumentFlow documentFlow = this.requestManager;
        // Only successful replies are counted, and the new value i is both stored and used below.
        // Example: if the counter is 0 before a three-page document, the third 200 makes it 3,
        // which equals pages.size() and sends the save. An error reply leaves the count short, so
        // the save is not sent.
        int i = documentFlow.onBufferOverflow + 1;
        documentFlow.onBufferOverflow = i;
        DocumentRequest documentRequest = this.requestModel;
        com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails documentDetails = this.document;
        // The multi-page path awaits no count: each successful page reply sends its own save with
        // the same documentRequest.
        if (this.isMultiPage) {
            int capacity = documentFlow.capacity;
            String lastModified = response.headers().get("Last-Modified");
            documentFlow.getClass();
            Call pagesCall = ServiceFactory.getInstance().apiService.saveMultiPageDocument(MahindraApplication.getInstance().getJwtToken(), documentRequest);
            if (pagesCall != null) {
                // capacity becomes the callback's index and the new count its total. The
                // Last-Modified header of this reply goes in as the final, page-type string.
                pagesCall.enqueue(new DocumentRequestCallback(documentFlow, this.listener, capacity, i, documentDetails, documentRequest, this.docName, this.docName, this.docNumber, this.docId, lastModified, 1));
                return;
            }
            return;
        }
        // Exact equality, so only the reply that makes the count equal to pages.size() sends the
        // save. Replies counted past that size send nothing.
        if (i == this.pages.size()) {
            int capacity = documentFlow.capacity;
            int count = documentFlow.onBufferOverflow;
            String lastModified = response.headers().get("Last-Modified");
            documentFlow.getClass();
            Call saveCall = ServiceFactory.getInstance().apiService.saveDocument(MahindraApplication.getInstance().getJwtToken(), documentRequest);
            if (saveCall != null) {
                // Gets capacity and the counter read again from documentFlow, which at this point
                // holds the value i.
                saveCall.enqueue(new ResponseCallback(documentFlow, this.listener, this.docId, documentRequest, this.docName, this.docNumber, lastModified, capacity, count, 1));
            }
        }
    }
}

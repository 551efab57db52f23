/*
 * Receives the download of one document page and hands its body to
 * DocumentFlow.saveDocumentStream. On a 200 it copies the Content-Type and Last-Modified headers
 * into the DocumentDetails at index in documents: into the page-one fields when firstPage is set,
 * and the page-two fields otherwise. It then passes the open body stream, that content type, the
 * list and the Application context on. Other codes and failed calls are reported through
 * listener.onError. Every reply, of any status, raises the shared
 * DocumentWalletListActivity.currentIndex; a failed call does not.
 */
package com.torvirel.adrenox.documentwallet.requests;

import android.app.Application;
import android.content.Context;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.documentwallet.activities.DocumentWalletListActivity;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PageDownloadCallback implements Callback {
    public final Context context;
    public final List documents;
    public final boolean firstPage;
    /**
     * Position in documents of the entry whose page is downloaded. list.get throws if the list is
     * shorter than that.
     */
    public final int index;
    public final DocumentOptionListener listener;
    public final DocumentFlow requestManager;

    public PageDownloadCallback(DocumentFlow requestManager, boolean firstPage, List documents, int i, DocumentOptionListener listener, Application application) {
        this.requestManager = requestManager;
        this.firstPage = firstPage;
        this.documents = documents;
        this.index = i;
        this.listener = listener;
        this.context = application;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        // For a call that was not canceled, an IOException reports response_timeout and other
        // throwables report info_request_failed. A canceled call is reported only for
        // InterruptedIOException. Every path calls the listener without a null test.
        com.bumptech.glide.d.logApiFailure(call, t);
        if (!call.isCanceled()) {
            if (t instanceof IOException) {
                this.listener.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                return;
            } else {
                this.listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                return;
            }
        }
        if (t instanceof InterruptedIOException) {
            this.listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // Raised before the status check, so error replies count too. onFailure leaves it as it
        // is.
        DocumentWalletListActivity.currentIndex++;
        com.bumptech.glide.d.logApiResponse(call, response);
        int code = response.code();
        if (code != 200) {
            // 401 and 403 end with no report. 500 and 504 are tested before the switch, and 502
            // and 503 break out of it to server_not_reachable.
            if (code != 401 && code != 403) {
                if (code == 500) {
                    this.listener.onError(MahindraApplication.appContext.getString(R.string.communication_error));
                    return;
                }
                if (code == 504) {
                    this.listener.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                    return;
                }
                switch (code) {
                    case 502:
                    case 503:
                        break;
                    default:
                        this.listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                }
                this.listener.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                return;
            }
            return;
        }
        List list = this.documents;
        int i = this.index;
        if (this.firstPage) {
            // OkHttp returns null for an absent header. That null is then stored and also passed
            // on as the content type.
            String contentType = response.headers().get("Content-Type");
            String lastModified = response.headers().get("Last-Modified");
            ((DocumentDetails) list.get(i)).setDocPageOneType(contentType);
            ((DocumentDetails) list.get(i)).setPageOneLastModified(lastModified);
            // The stream is passed on still open and is read by saveDocumentStream, which also
            // receives firstPage and index.
            InputStream stream = ((ResponseBody) response.body()).byteStream();
            DocumentFlow.saveDocumentStream(this.requestManager, stream, this.firstPage, this.index, contentType, this.documents, this.listener, this.context);
            return;
        }
        // Second-page branch: the same steps, with the headers written to the page-two fields.
        String contentType = response.headers().get("Content-Type");
        String lastModified = response.headers().get("Last-Modified");
        ((DocumentDetails) list.get(i)).setDocPageTwoType(contentType);
        ((DocumentDetails) list.get(i)).setPageTwoLastModified(lastModified);
        InputStream stream = ((ResponseBody) response.body()).byteStream();
        DocumentFlow.saveDocumentStream(this.requestManager, stream, this.firstPage, this.index, contentType, this.documents, this.listener, this.context);
    }
}

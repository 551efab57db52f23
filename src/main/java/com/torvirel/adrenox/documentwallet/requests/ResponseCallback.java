/*
 * Handles the reply to a document upload made through Retrofit. Failures and non-success HTTP
 * codes become localized error strings sent to the listener. A 200 or 201 reply builds a
 * DocumentDetails for page one or page two and hands it, with the DAO taken from the repository,
 * to a DocumentUpdateTask that runs in the background and reports to the same listener. The
 * constructor captures every value the reply handling needs, because the callback runs later,
 * after the request completes. The mode field decides which request model class the stored request
 * is cast to and which DocumentUpdateTask mode is used.
 */
package com.torvirel.adrenox.documentwallet.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails;
import com.torvirel.adrenox.documentwallet.models.requestmodel.DocumentRequest;
import com.torvirel.adrenox.documentwallet.models.requestmodel.VehicleDocumentRequest;
import com.torvirel.adrenox.documentwallet.models.response.DocumentResponse;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;
import com.torvirel.adrenox.documentwallet.room.roomquery.DocumentUpdateTask;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves one request: every field is final and set once in the constructor, so each
 * upload needs its own callback.
 */
public final class ResponseCallback implements Callback {
    public final DocumentOptionListener listener;
    public final String url;
    /**
     * Must be a VehicleDocumentRequest when mode is 0 and a DocumentRequest for any other mode, or
     * the cast in onResponse throws ClassCastException.
     */
    public final Object requestModel;
    public final String documentFormat;
    /**
     * Stored as the chosen page's image response and also passed to the update task as its
     * documentNumber.
     */
    public final String imageResponse;
    public final String lastModified;
    /**
     * itemId and pageId are copied into the update task's completedCount and totalCount
     * respectively.
     */
    public final int itemId;
    public final int pageId;
    public final DocumentFlow repository;
    /**
     * 0 selects the VehicleDocumentRequest branch in onResponse; onFailure behaves the same for
     * every value.
     */
    public final int mode;

    public ResponseCallback(DocumentFlow repository, DocumentOptionListener listener,String url, Object requestModel,
                             String documentFormat, String imageResponse, String lastModified, int itemId,
                             int pageId, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.listener = listener;
        this.url = url;
        this.requestModel = requestModel;
        this.documentFormat = documentFormat;
        this.imageResponse = imageResponse;
        this.lastModified = lastModified;
        this.itemId = itemId;
        this.pageId = pageId;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The two branches are identical, and the default label shares the case 0 body, so every
        // mode reports failures the same way.
        switch (mode) {

            default:
            case 0:

                com.bumptech.glide.d.logApiFailure(call, t);
                // For a failure on a live call, an IOException, which includes timeouts and
                // dropped connections, maps to the timeout message; any other Throwable maps to
                // the generic request-failed message.
                if (!call.isCanceled()) {
                    if (listener != null) {
                        if (t instanceof IOException) {
                            listener.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        } else {
                            listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                    }
                } else {
                    // A cancelled call stays silent unless the throwable is an
                    // InterruptedIOException, which gets the generic request-failed message.
                    if (t instanceof InterruptedIOException) {
                        listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                }
                break;
            case 1:
                com.bumptech.glide.d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    if (listener != null) {
                        if (t instanceof IOException) {
                            listener.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        } else {
                            listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                    }
                } else {
                    if (t instanceof InterruptedIOException) {
                        listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                }

                break;
        }

    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0:

                com.bumptech.glide.d.logApiResponse(call, response);
                // HTTP codes map as follows: 200 and 201 store the page, 401 and 403 end without
                // telling the listener, 500, 502/503 and 504 each send their own message, and any
                // other code sends the generic request-failed message.
                switch (response.code()) {
                    case 200:
                    case 201:
                        // A successful HTTP status can still carry a 403 statusCode in the body.
                        // That case goes to onUrlReady with a fixed text instead of onError, and
                        // nothing is stored. A null body skips this check and goes on to store the
                        // page.
                        if (response.body() != null && ((DocumentResponse) response.body()).getStatusCode() == 403) {
                            listener.onUrlReady("User not authorized to perform this action");
                        } else {
                            // The page slot is picked from the URL text, ignoring case. For
                            // example, a URL ending in "Doc_PAGE1.jpg" fills the page-one fields,
                            // while a URL without "page1" fills the page-two fields.
                            boolean isPageOne = url.toLowerCase().contains("page1");
                            VehicleDocumentRequest request = (VehicleDocumentRequest) requestModel;
                            Integer documentType = request.getDocumentType();
                            // Only the chosen page's fields, plus format, type and expiry date,
                            // are set on this new object; the other page's fields stay unset, and
                            // isPageOne is passed to the update task alongside it.
                            DocumentDetails document = new DocumentDetails();
                            document.setId(0);
                            document.setDocumentFormat(documentFormat);
                            if (isPageOne) {
                                document.setPageOneUrl(url);
                                document.setPageOneLastModified(lastModified);
                                document.setImageResponseOne(imageResponse);
                                document.setDocumentType(documentType);
                                document.setDocPageOneType(documentFormat);
                                document.setExpiryDate(request.getExpiryDate());
                            } else {
                                document.setPageTwoUrl(url);
                                document.setPageTwoLastModified(lastModified);
                                document.setImageResponseTwo(imageResponse);
                                document.setDocumentType(documentType);
                                document.setDocPageTwoType(documentFormat);
                                document.setExpiryDate(request.getExpiryDate());
                            }
                            // repository.block must hold the DocumentDao; any other object makes
                            // this cast fail.
                            DocumentDao dao = (DocumentDao) repository.block;
                            // Mode 0 of the update task pairs with this vehicle branch, and the
                            // other branch uses mode 1. AsyncTask.execute must be called from the
                            // main thread, which is where Retrofit delivers callbacks on Android.
                            DocumentUpdateTask updateTask = new DocumentUpdateTask(0);
                            updateTask.firstPage = isPageOne;
                            updateTask.completedCount = itemId;
                            updateTask.totalCount = pageId;
                            updateTask.dao = dao;
                            updateTask.document = document;
                            updateTask.documentCode = documentFormat;
                            updateTask.documentNumber = imageResponse;
                            updateTask.documentId = request.getDocumentType();
                            updateTask.listener = listener;
                            updateTask.execute(new Void[0]);
                        }
                        break;
                    // Unauthorized codes end here with no listener call, so the caller gets
                    // neither success nor error from this callback.
                    case 401:
                    case 403:
                        break;
                    case 500:
                        listener.onError(MahindraApplication.appContext.getString(R.string.communication_error));
                        break;
                    case 502:
                    case 503:
                        listener.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        break;
                    case 504:
                        listener.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        break;
                    default:
                        listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
            break;
            // Any mode other than 0 treats the request as a DocumentRequest. Apart from that cast
            // and the update task mode, the steps match the branch above.
            default:
                com.bumptech.glide.d.logApiResponse(call, response);
                switch (response.code()) {
                    case 200:
                    case 201:
                        if (response.body() != null && ((DocumentResponse) response.body()).getStatusCode() == 403) {
                            listener.onUrlReady("User not authorized to perform this action");
                        } else {
                            boolean isPageOne = url.toLowerCase().contains("page1");
                            DocumentRequest request = (DocumentRequest) requestModel;
                            Integer documentType = request.getDocumentType();
                            DocumentDetails document = new DocumentDetails();
                            document.setId(0);
                            document.setDocumentFormat(documentFormat);
                            if (isPageOne) {
                                document.setPageOneUrl(url);
                                document.setPageOneLastModified(lastModified);
                                document.setImageResponseOne(imageResponse);
                                document.setDocumentType(documentType);
                                document.setDocPageOneType(documentFormat);
                                document.setExpiryDate(request.getExpiryDate());
                            } else {
                                document.setPageTwoUrl(url);
                                document.setPageTwoLastModified(lastModified);
                                document.setImageResponseTwo(imageResponse);
                                document.setDocumentType(documentType);
                                document.setDocPageTwoType(documentFormat);
                                document.setExpiryDate(request.getExpiryDate());
                            }
                            DocumentDao dao = (DocumentDao) repository.block;
                            // Mode 1 of the update task pairs with the DocumentRequest branch.
                            DocumentUpdateTask updateTask = new DocumentUpdateTask(1);
                            updateTask.firstPage = isPageOne;
                            updateTask.completedCount = itemId;
                            updateTask.totalCount = pageId;
                            updateTask.dao = dao;
                            updateTask.document = document;
                            updateTask.documentCode = documentFormat;
                            updateTask.documentNumber = imageResponse;
                            updateTask.documentId = request.getDocumentType();
                            updateTask.listener = listener;
                            updateTask.execute(new Void[0]);
                        }
                        break;
                    case 401:
                    case 403:

                        break;
                    case 500:
                        listener.onError(MahindraApplication.appContext.getString(R.string.communication_error));
                        break;
                    case 502:
                    case 503:
                        listener.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        break;
                    case 504:
                        listener.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        break;
                    default:
                        listener.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;

        }
    }
}

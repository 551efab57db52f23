/*
 * Runs the Retrofit replies of document delete calls in one of three modes, chosen by the
 * constructor used. In mode 0 a 204 marks deleteModel SUCCESS and sends updateDocumentStatus. That
 * reply comes back to a mode-1 callback sharing the same model and listener. Mode 1 counts each
 * reply against the static batch fields of DocumentWalletListActivity and starts a local
 * DeleteDocumentTask on the batch's last reply. Mode 2 starts that task directly on a 200. Every
 * mode logs the call and reports errors through listener.onUrlReady with an application string
 * resource.
 */
package com.torvirel.adrenox.documentwallet.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.documentwallet.activities.DocumentWalletListActivity;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.models.deletemodel.DeleteResponse;
import com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusIdRequest;
import com.torvirel.adrenox.documentwallet.models.deletemodel.GenericResponse;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;
import com.torvirel.adrenox.documentwallet.room.roomquery.DeleteDocumentTask;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.vehicledocuments.activities.CVAddOtherDocumentActivity;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeleteDocumentCallback implements Callback {
    /**
     * Set only by the constructor: 0 for the first delete reply, 1 for the status-update reply
     * that the 204 branch creates, 2 for the constructor taking a CVAddOtherDocumentActivity. Both
     * callbacks switch on it.
     */
    public final int mode;
    public final DocumentOptionListener listener;
    /**
     * Its block field is cast to DocumentDao whenever a local delete is started, in mode 1 and
     * mode 2.
     */
    public final DocumentFlow requestManager;
    /**
     * The same object is handed from mode 0 to the mode-1 callback. So the SUCCESS status set on a
     * 204 is what the status update sends and what the local delete later receives.
     */
    public final DocumentStatusIdRequest deleteModel;

    public DeleteDocumentCallback(DocumentFlow requestManager, DocumentStatusIdRequest deleteModel, String str, String str2, DeleteResponse deleteResponse, DocumentOptionListener listener) {
        this.mode = 0;
        this.requestManager = requestManager;
        this.deleteModel = deleteModel;
        this.listener = listener;
    }

    /**
     * Mode 1 is built by the 204 branch below for the status update and takes part in the batch
     * counting.
     */
    public DeleteDocumentCallback(DocumentFlow requestManager, DocumentOptionListener listener, DocumentStatusIdRequest deleteModel) {
        this.mode = 1;
        this.requestManager = requestManager;
        this.listener = listener;
        this.deleteModel = deleteModel;
    }

    /**
     * Mode 2 stores the activity as the listener, so the activity must implement
     * DocumentOptionListener. It counts nothing toward the batch.
     */
    public DeleteDocumentCallback(DocumentFlow requestManager, DocumentStatusIdRequest deleteModel, CVAddOtherDocumentActivity listener) {
        this.mode = 2;
        this.requestManager = requestManager;
        this.deleteModel = deleteModel;
        this.listener = listener;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // All modes map failures alike, and mode 1 also counts the failed call. For a call that
        // was not canceled, any IOException, including its subclass InterruptedIOException,
        // reports response_timeout; any other throwable reports info_request_failed. A null
        // listener gets nothing.
        switch (this.mode) {
            case 0:
                com.bumptech.glide.d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    DocumentOptionListener listener = this.listener;
                    if (listener != null) {
                        if (t instanceof IOException) {
                            listener.onUrlReady(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            listener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                } else if (t instanceof InterruptedIOException) {
                    this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                } else {
                    return;
                }
            case 1:
                DocumentWalletListActivity.currentIndex++;
                com.bumptech.glide.d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    DocumentOptionListener listener2 = this.listener;
                    if (listener2 != null) {
                        if (t instanceof IOException) {
                            listener2.onUrlReady(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            listener2.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                } else if (t instanceof InterruptedIOException) {
                    this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                } else {
                    return;
                }
            default:
                com.bumptech.glide.d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    DocumentOptionListener listener3 = this.listener;
                    if (listener3 != null) {
                        if (t instanceof IOException) {
                            listener3.onUrlReady(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            listener3.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    }
                    return;
                } else if (t instanceof InterruptedIOException) {
                    this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        DocumentOptionListener listener;
        // Each mode logs the reply first and then maps the code. 500 gives communication_error,
        // 502 and 503 give server_not_reachable, 504 gives response_timeout, and unhandled codes
        // give info_request_failed. 401 is never reported.
        switch (this.mode) {
            case 0:
                com.bumptech.glide.d.logApiResponse(call, response);
                switch (response.code()) {
                    // Only 204 counts as a delete here. A 200 falls to default and is reported as
                    // info_request_failed.
                    case 204:
                        // Set before the status call is built, so the request body carries status
                        // SUCCESS.
                        this.deleteModel.setStatus("SUCCESS");
                        DocumentFlow requestManager = this.requestManager;
                        requestManager.getClass();
                        // Sent with the JWT token of the application instance. Its reply goes to a
                        // new mode-1 callback holding this deleteModel and listener.
                        Call statusCall = ServiceFactory.getInstance().apiService.updateDocumentStatus(MahindraApplication.getInstance().getJwtToken(), this.deleteModel);
                        // With no Call from the service the chain ends here, and the listener is
                        // not told.
                        if (statusCall != null) {
                            statusCall.enqueue(new DeleteDocumentCallback(requestManager, this.listener, this.deleteModel));
                            return;
                        }
                        return;
                    // In mode 0 both 401 and 403 end without notifying the listener.
                    case 401:
                    case 403:
                        return;
                    case 500:
                        this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    case 502:
                    case 503:
                        this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        return;
                    case 504:
                        this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    default:
                        this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                }
            case 1:
                // currentIndex is a shared static counter. It is raised before the status code is
                // checked, so every reply that arrives counts toward selectedCount, including
                // error replies. onFailure raises it for failed calls as well.
                DocumentWalletListActivity.currentIndex++;
                com.bumptech.glide.d.logApiResponse(call, response);
                switch (response.code()) {
                    case 200:
                        // A 200 can still carry 403 in its body. That is reported as not
                        // authorized and counts as no delete, though the reply has been counted.
                        if (response.body() != null && ((GenericResponse) response.body()).getStatusCode().intValue() == 403) {
                            listener = this.listener;
                            listener.onUrlReady("User not authorized to perform this action");
                        } else {
                            DocumentWalletListActivity.batchDeleted = true;
                        }
                        break;
                    case 401:
                        // A 401 is neither reported nor marks the batch, though it has already
                        // been counted.
                        break;
                    case 403:
                        this.listener.onUrlReady("User not authorized to perform this action");
                        break;
                    case 500:
                        this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.communication_error));
                        break;
                    case 502:
                    case 503:
                        this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        break;
                    case 504:
                        this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.response_timeout));
                        break;
                    default:
                        this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        break;
                }
                // Example: with selectedCount 3 and replies 200, 500, 200, currentIndex reaches 3
                // on the third reply and batchDeleted is true, so one task runs. With replies 500,
                // 500, 500, batchDeleted stays false and nothing is deleted locally. The test is
                // exact equality, so only the reply that lands on selectedCount can start it.
                if (DocumentWalletListActivity.batchDeleted && DocumentWalletListActivity.currentIndex == DocumentWalletListActivity.selectedCount) {
                    // The batch's last reply starts the local delete once any reply was a 200. The
                    // model handed to the task is the one belonging to that last reply; block must
                    // hold a DocumentDao, otherwise this cast throws ClassCastException.
                    DocumentWalletListActivity.batchDeleted = false;
                    DocumentDao documentDao = (DocumentDao) this.requestManager.block;
                    DeleteDocumentTask deleteDocumentTask = new DeleteDocumentTask(1);
                    deleteDocumentTask.dao = documentDao;
                    deleteDocumentTask.document = this.deleteModel;
                    deleteDocumentTask.listener = this.listener;
                    // The task takes no arguments; its DAO, model and listener come only from the
                    // fields set just above.
                    deleteDocumentTask.execute(new Void[0]);
                }
                return;
            default:
                com.bumptech.glide.d.logApiResponse(call, response);
                int code = response.code();
                // Mode 2 reads and sets no batch fields. A 200 alone starts the local delete for
                // this model.
                if (code == 200) {
                    DocumentFlow documentFlow3 = this.requestManager;
                    DocumentDao documentDao3 = (DocumentDao) documentFlow3.block;
                    DeleteDocumentTask deleteDocumentTask3 = new DeleteDocumentTask(1);
                    deleteDocumentTask3.dao = documentDao3;
                    deleteDocumentTask3.document = this.deleteModel;
                    deleteDocumentTask3.listener = this.listener;
                    deleteDocumentTask3.execute(new Void[0]);
                    return;
                } else if (code != 401 && code != 403) {
                    if (code == 500) {
                        listener = this.listener;
                        listener.onUrlReady(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    }
                    switch (code) {
                        case 502:
                        case 503:
                            listener = this.listener;
                            listener.onUrlReady(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            return;
                        case 504:
                            listener = this.listener;
                            listener.onUrlReady(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        default:
                            listener = this.listener;
                            listener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                    }
                } else {
                    return;
                }
        }
    }
}

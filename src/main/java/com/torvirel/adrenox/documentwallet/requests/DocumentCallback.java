/*
 * Handles the results of Retrofit calls for a document's status update and deletion, turning each
 * outcome into a message for the listener or a database delete task. The constructor used fixes
 * variant. Variant 0 handles the status update call; on a 204 it marks the request SUCCESS and
 * enqueues the delete call with a new variant 1 callback that shares the same repository, listener
 * and request. Variant 1 counts responses and failures in static batch fields on the list activity
 * and starts the delete task once the batch is complete. Variant 2 starts the task directly on a
 * 200.
 */
package com.torvirel.adrenox.documentwallet.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ApiClient;
import com.torvirel.adrenox.documentwallet.activities.DocumentWalletDetailActivity;
import com.torvirel.adrenox.documentwallet.activities.DocumentWalletListActivity;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;
import com.torvirel.adrenox.documentwallet.room.roomquery.DeleteDocumentTask;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is responsible for handling output of Retrofit API.
 */

public final class DocumentCallback implements Callback {

    // 0: status update call, 1: delete call from the list screen, 2: delete call from the detail screen
    public final int variant;
    /**
     * Its block field is cast to DocumentDao before a delete task is built, so it must hold a
     * DocumentDao or the cast throws ClassCastException.
     */
    public final DocumentFlow repository;
    public final DocumentOptionListener listener;
    /**
     * Passed unchanged to the follow-up delete call and to DeleteDocumentTask; only variant 0
     * changes it, by setting its status.
     */
    public final com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusRequest request;

    /**
     * Variant 0 callback; on a 204 it builds the variant 1 callback itself from the same
     * repository, listener and request.
     */
    public DocumentCallback(DocumentFlow repository, com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusRequest request, String documentLabel, String fileReference, com.torvirel.adrenox.documentwallet.models.deletemodel.DeleteResponse response, DocumentOptionListener listener) {
        this.variant = 0;
        this.repository = repository;
        this.request = request;
        this.listener = listener;
    }

    /**
     * Variant 1 callback for one delete call in a batch; every instance updates the same static
     * counters on DocumentWalletListActivity.
     */
    public DocumentCallback(DocumentFlow repository, DocumentOptionListener listener, com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusRequest request) {
        this.variant = 1;
        this.repository = repository;
        this.listener = listener;
        this.request = request;
    }

    /**
     * Variant 2 callback; the detail activity is stored as the listener, which compiles only
     * because it implements DocumentOptionListener.
     */
    public DocumentCallback(DocumentFlow repository, com.torvirel.adrenox.documentwallet.models.deletemodel.DocumentStatusRequest request, DocumentWalletDetailActivity activityBoundary) {
        this.variant = 2;
        this.repository = repository;
        this.request = request;
        this.listener = activityBoundary;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // All three branches map a failure the same way. For a call that was not canceled and has
        // a listener, an IOException reports response_timeout and any other throwable reports
        // info_request_failed. For a canceled call, only an InterruptedIOException reports
        // anything, and it reports info_request_failed.
        switch (this.variant) {
            case 0:
                com.bumptech.glide.d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {
                    DocumentOptionListener documentOptionListener = this.listener;
                    if (documentOptionListener != null) {
                        // InterruptedIOException is itself an IOException, so on a live call an
                        // interrupted or timed-out read lands in this branch as response_timeout.
                        if (throwable instanceof IOException) {
                            documentOptionListener.onUrlReady(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            documentOptionListener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (throwable instanceof InterruptedIOException) {
                    this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                } else {
                    return;
                }
            case 1:
                // Counts the failure toward the batch so currentIndex stays in step with
                // selectedCount; the completion check that starts DeleteDocumentTask runs only in
                // onResponse, so a failure never starts it.
                DocumentWalletListActivity.currentIndex++;
                com.bumptech.glide.d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {
                    DocumentOptionListener documentOptionListener = this.listener;
                    if (documentOptionListener != null) {
                        if (throwable instanceof IOException) {
                            documentOptionListener.onUrlReady(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            documentOptionListener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (throwable instanceof InterruptedIOException) {
                    this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                } else {
                    return;
                }
            // Variant 2 lands here and handles failures exactly as variant 0 does, with no batch
            // counting.
            default:
                com.bumptech.glide.d.logApiFailure(call, throwable);
                if (!call.isCanceled()) {
                    DocumentOptionListener documentOptionListener = this.listener;
                    if (documentOptionListener != null) {
                        if (throwable instanceof IOException) {
                            documentOptionListener.onUrlReady(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        } else {
                            documentOptionListener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (throwable instanceof InterruptedIOException) {
                    this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.variant) {
            case 0: {
                com.bumptech.glide.d.logApiResponse(call, response);
                int code = response.code();
                // Only 204 counts as success for the status update; 401 and 403 return without
                // telling the listener, and other codes map to a message.
                if (code != 204) {
                    if (code != 401 && code != 403) {
                        if (code == 500) {
                            this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.communication_error));
                            return;
                        } else if (!(code == 502 || code == 503)) {
                            if (code != 504) {
                                this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                                return;
                            } else {
                                this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.response_timeout));
                                return;
                            }
                        } else {
                            this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // The status is set before the delete call, so the same request object, now
                    // carrying SUCCESS, is sent to deleteDocumentDetails and later reaches the
                    // variant 1 callback and DeleteDocumentTask.
                    this.request.setStatus("SUCCESS");
                    Call deleteCall = ApiClient.getInstance().apiService.deleteDocumentDetails(MahindraApplication.getInstance().getAuthToken(), this.request);
                    // When the call is null, nothing is enqueued and the listener hears nothing.
                    if (deleteCall != null) {
                        // The variant 1 constructor is used here, so this single delete joins the
                        // list screen's batch counters and starts DeleteDocumentTask only when
                        // currentIndex reaches selectedCount.
                        deleteCall.enqueue(new DocumentCallback(this.repository, this.listener, this.request));
                    }
                    return;
                }
            }
            case 1: {
                // currentIndex is raised before the code is checked, so every response, success or
                // not, counts toward the batch. onFailure raises it too. For example, with
                // selectedCount 3, only the third response to arrive can start the query task.
                DocumentWalletListActivity.currentIndex++;
                com.bumptech.glide.d.logApiResponse(call, response);
                int code = response.code();
                if (code == 200) {
                    // A 200 can still carry a 403 statusCode in its GenericResponse body. That
                    // case is reported as not authorized and counts as no delete.
                    // getStatusCode() is unboxed, so it must be non-null.
                    if (response.body() != null && ((com.torvirel.adrenox.documentwallet.models.deletemodel.GenericResponse) response.body()).getStatusCode().intValue() == 403) {
                        this.listener.onUrlReady("User not authorized to perform this action");
                    } else {
                        DocumentWalletListActivity.batchDeleted = true;
                    }
                } else if (code != 401) {
                    // A 403 code gives the same fixed English text as a 403 inside a 200 body, not
                    // a string resource.
                    if (code == 403) {
                        this.listener.onUrlReady("User not authorized to perform this action");
                    } else if (code == 500) {
                        this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.communication_error));
                    } else if (!(code == 502 || code == 503)) {
                        if (code != 504) {
                            this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        } else {
                            this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.response_timeout));
                        }
                    } else {
                        this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                    }
                }
                // For example, with selectedCount 2, a 403 and then a 200: the first leaves
                // batchDeleted false at currentIndex 1, and the second sets it and brings
                // currentIndex to 2, so the task starts. Two 403s reach 2 with batchDeleted still
                // false and start nothing. The == check fires only on the response that makes
                // currentIndex exactly equal to selectedCount.
                if (DocumentWalletListActivity.batchDeleted && DocumentWalletListActivity.currentIndex == DocumentWalletListActivity.selectedCount) {
                    // DeleteDocumentTask starts at the batch's last response once any response was
                    // a 200, using the dao from repository.block and the same request and listener.
                    DocumentWalletListActivity.batchDeleted = false;
                    DocumentDao documentDao = (DocumentDao) this.repository.block;
                    DeleteDocumentTask queryTask = new DeleteDocumentTask(0);
                    queryTask.dao = documentDao;
                    queryTask.document = this.request;
                    queryTask.listener = this.listener;
                    queryTask.execute(new Void[0]);
                }
                return;
            }
            // Variant 2, whose listener comes from the detail screen: a 200 starts
            // DeleteDocumentTask at once with no batch counting, and 401 and 403 end silently.
            default: {
                com.bumptech.glide.d.logApiResponse(call, response);
                int code = response.code();
                if (code == 200) {
                    DocumentDao documentDao = (DocumentDao) this.repository.block;
                    DeleteDocumentTask queryTask = new DeleteDocumentTask(0);
                    queryTask.dao = documentDao;
                    queryTask.document = this.request;
                    queryTask.listener = this.listener;
                    queryTask.execute(new Void[0]);
                } else if (code != 401 && code != 403) {
                    // Other codes map as in variant 0: 500 gives communication_error, 502 or 503
                    // gives server_not_reachable, 504 gives response_timeout, and anything else
                    // gives info_request_failed.
                    if (code == 500) {
                        this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.communication_error));
                    } else if (!(code == 502 || code == 503)) {
                        if (code != 504) {
                            this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        } else {
                            this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.response_timeout));
                        }
                    } else {
                        this.listener.onUrlReady(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                    }
                }
            }
        }
    }
}

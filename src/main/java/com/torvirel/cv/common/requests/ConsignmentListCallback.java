/*
 * Retrofit callback that turns a consignment list reply into onListLoaded or onListFailed on a
 * ListListener. The mode decides how success is recognised and whether the response is logged.
 * Mode 0 trusts the body's numeric status code; any other mode requires the first server message
 * to have type Success. Failures and non-200 HTTP codes map to the same localized error texts in
 * both modes, and 401 and 403 produce no listener call.
 */
package com.torvirel.cv.common.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.listener.ListListener;
import com.torvirel.cv.consignmentmanagement.owner.responses.ConsignmentListResponse;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConsignmentListCallback implements Callback {

    /**
     * A value of 0 checks the body status code; any other value falls to the default branches and
     * checks the message type.
     */
    private final int mode;
    private final ListListener listener;

    public ConsignmentListCallback(ListListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    /**
     * Both modes fail the same way. On a live call an IOException reports the timeout text and
     * anything else reports the request-failed text, and nothing is reported when there is no
     * listener. A canceled call reports only an InterruptedIOException and otherwise does nothing.
     */
    @Override
    public final void onFailure(Call call, Throwable error) {
        switch (this.mode) {
            case 0: {
                com.bumptech.glide.d.logApiFailure(call, error);
                if (!call.isCanceled()) {
                    if ((this.listener) != null) {
                        if ((error) instanceof IOException) {
                            this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.response_timeout));
                        } else {
                            this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                    }
                } else if ((error) instanceof InterruptedIOException) {
                    this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                return;
            }
            default: {
                com.bumptech.glide.d.logApiFailure(call, error);
                if (!call.isCanceled()) {
                    if ((this.listener) != null) {
                        if ((error) instanceof IOException) {
                            this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.response_timeout));
                        } else {
                            this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                    }
                } else if ((error) instanceof InterruptedIOException) {
                    this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                return;
            }

        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            // This mode does not pass the response to logApiResponse, unlike the default mode.
            case 0: {
                response.code();
                switch (response.code()) {
                    case 200: {
                        // A null body, or a body status other than 200, is reported as a failure,
                        // so for HTTP 200 the listener is always told one result or the other.
                        if (response.body() != null && (((ConsignmentListResponse) response.body()).getStatusCode() == 200)) {
                            this.listener.onListLoaded(((ConsignmentListResponse) response.body()).getDataModel());
                        } else {
                            this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                        break;
                    }
                    // For these codes the listener receives neither onListLoaded nor onListFailed,
                    // in this mode and in the default mode.
                    case 401:
                    case 403: {
                        break;
                    }
                    // Example: a 502 or a 503 both report server_not_reachable, while an unlisted
                    // code such as 404 reports info_request_failed.
                    case 500: {
                        this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.communication_error));
                        break;
                    }
                    case 503:
                    case 502: {
                        this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        break;
                    }
                    case 504: {
                        this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.response_timeout));
                        break;
                    }
                    default: {
                        this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                }
                return;
            }
            default: {
                com.bumptech.glide.d.logApiResponse(call, response);
                switch (response.code()) {
                    case 200: {
                        // The short-circuit order protects each later step: a null list, an empty
                        // list or a null first entry each fails before getType is read. The type
                        // compares case-insensitively, so Success and SUCCESS both load. Only the
                        // first message counts, so a list whose first entry has type Error fails
                        // even when a later entry is Success.
                        if (response.body() != null && (((ConsignmentListResponse) response.body()).getResponseMessage() != null)
                                && (((ConsignmentListResponse) response.body()).getResponseMessage().size() > 0)
                                && (((ConsignmentListResponse) response.body()).getResponseMessage().get(0) != null)
                                && (((ConsignmentListResponse) response.body()).getResponseMessage().get(0).getType().equalsIgnoreCase("Success"))) {
                            // The data model itself is not checked and is passed on exactly as
                            // returned.
                            this.listener.onListLoaded(((ConsignmentListResponse) response.body()).getDataModel());
                        } else {
                            this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                        break;
                    }
                    // As in mode 0, these codes end without any listener call.
                    case 401:
                    case 403: {
                        break;
                    }
                    case 500: {
                        this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.communication_error));
                        break;
                    }
                    case 503:
                    case 502: {
                        this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        break;
                    }
                    case 504: {
                        this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.response_timeout));
                        break;
                    }
                    default: {
                        this.listener.onListFailed(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                }
                return;
            }

        }
    }
}

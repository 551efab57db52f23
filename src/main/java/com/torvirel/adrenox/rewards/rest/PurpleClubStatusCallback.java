/*
 * Turns the outcome of a Retrofit call for rewards data into one result for a ResultCallback.
 * Values the server returned go through showError, and info or error texts from the app's string
 * resources go through showMessage. The mode chosen at construction decides which response model
 * the body is cast to, so it must match the call this callback is enqueued on, or the cast throws
 * ClassCastException. HTTP error codes and transport failures map to fixed messages, and some of
 * those cases produce no callback at all.
 */
package com.torvirel.adrenox.rewards.rest;

import com.bumptech.glide.d;
import com.google.android.gms.internal.vision.ViewHelpers;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.rewards.interfaces.ResultCallback;
import com.torvirel.adrenox.rewards.models.PurpleClubMemberCheckResponse;
import com.torvirel.adrenox.rewards.models.RewardsResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurpleClubStatusCallback implements Callback {
    // 0 handles a purple club member check, any other value a rewards status response
    public final int mode;
    /**
     * Receives every result; each path through onResponse and onFailure calls it at most once.
     */
    public final ResultCallback listener;

    public PurpleClubStatusCallback(ResultCallback listener1, int mode) {
        this.mode = mode;
        this.listener = listener1;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // When ViewHelpers.isFailedResponse returns true, only the HTTP status code chooses the message and the body is
        // never read.
        if (!ViewHelpers.isFailedResponse(call, response)) {
            // Reached when the response is not flagged as failed; a non-2xx code or a null body
            // still falls through to the generic request-failed message below.
            if (response.isSuccessful() && response.body() != null) {
                switch (mode) {
                    case 0:
                        if (((PurpleClubMemberCheckResponse) response.body()).getDataModel() != null) {
                            // The member status is passed on only when a data model exists; a null
                            // data model ends the call with no callback.
                            listener.showError(((PurpleClubMemberCheckResponse) response.body()).getDataModel().getRewardMemberStatus());
                        }
                        break;
                    default:
                        // The status takes priority over the message: a status goes to showError,
                        // a message is shown only when the status is null, and nothing is reported
                        // when both are null.
                        if (((RewardsResponse) response.body()).getDataModel() != null) {
                            if (((RewardsResponse) response.body()).getDataModel().getStatus() != null) {
                                listener.showError(((RewardsResponse) response.body()).getDataModel().getStatus());
                            } else if (((RewardsResponse) response.body()).getDataModel().getStatus() == null && ((RewardsResponse) response.body()).getDataModel().getMessage() != null) {
                                listener.showMessage(((RewardsResponse) response.body()).getDataModel().getMessage());
                            }
                        }
                        break;
                }
            } else {
                listener.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        } else {
            // Any code other than 401, 403, 500, 502, 503 and 504 gets the generic message here
            // and returns, so a 404 ends at this line. 401 and 403 pass this check but match none
            // of the later tests, so they produce no callback.
            if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                listener.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                return;
            }

            if (response.code() == 500) {
                listener.showMessage(MahindraApplication.appContext.getString(R.string.communication_error));
                return;
            }

            // Both 502 and 503 read as an unreachable server, while 500 above gets its own
            // communication error text.
            if (response.code() == 503 || response.code() == 502) {
                listener.showMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                return;
            }

            if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                listener.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                return;
            }

            if (response.code() == 504) {
                listener.showMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        d.logApiFailure(call, t);
        // A cancelled call stays silent unless the cause is an InterruptedIOException. A call that
        // was not cancelled reports any IOException, InterruptedIOException included, as a
        // timeout, and every other throwable as a generic failure.
        if (!call.isCanceled()) {
            if (t instanceof IOException) {
                listener.showMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
            } else {
                listener.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        } else if (t instanceof InterruptedIOException) {
            listener.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }

    }
}

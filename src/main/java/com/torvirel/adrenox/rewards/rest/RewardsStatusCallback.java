/*
 * Reports the result of an enqueued rewards request to a ResultCallback. Values from the
 * RewardsResponse body go to showError, and fixed texts from the app's string resources go to
 * showMessage. The mode picks which field of the body is reported, while HTTP error codes and
 * transport failures map to the same messages in either mode. Each invocation makes at most one
 * listener call, and some error codes or cancelled calls make none.
 */
package com.torvirel.adrenox.rewards.rest;

import com.bumptech.glide.d;
import com.google.android.gms.internal.vision.ViewHelpers;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.rewards.interfaces.ResultCallback;
import com.torvirel.adrenox.rewards.models.RewardsResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RewardsStatusCallback implements Callback {
    // 0 reports the request code of a rewards request, any other value its status
    public final int mode;
    public final ResultCallback listener;

    public RewardsStatusCallback(ResultCallback listener1, int mode) {
        this.mode = mode;
        this.listener = listener1;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!ViewHelpers.isFailedResponse(call, response)) {
            // A response that is not flagged as failed but has a non-2xx code or a null body gets
            // the generic request-failed text.
            if (response.isSuccessful() && response.body() != null) {
                switch (mode) {
                    case 0:
                        if (((RewardsResponse) response.body()).getDataModel() != null) {
                            // The request code takes priority: the message is shown only when the
                            // request code is null, and nothing is reported when both are null or
                            // the data model is null.
                            if (((RewardsResponse) response.body()).getDataModel().getRequestCode() != null) {
                                listener.showError(((RewardsResponse) response.body()).getDataModel().getRequestCode());
                            } else if (((RewardsResponse) response.body()).getDataModel().getRequestCode() == null && ((RewardsResponse) response.body()).getDataModel().getMessage() != null) {
                                listener.showMessage(((RewardsResponse) response.body()).getDataModel().getMessage());
                            }
                        }
                        break;
                    default:
                        if (((RewardsResponse) response.body()).getDataModel() != null) {
                            // Here the status goes to showError without a null check, so a data
                            // model with a null status passes null on to the listener.
                            listener.showError(((RewardsResponse) response.body()).getDataModel().getStatus());
                        }
                        break;
                }
            } else {
                listener.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        } else {
            // A 404, for example, gets the generic text here and returns. 401 and 403 pass every
            // following test unmatched and leave the listener uncalled, while 500, 502, 503 and
            // 504 each get their own text below.
            if (response.code() != 403 && response.code() != 500 && response.code() != 503 && response.code() != 502 && response.code() != 401 && response.code() != 504) {
                listener.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                return;
            }

            if (response.code() == 500) {
                listener.showMessage(MahindraApplication.appContext.getString(R.string.communication_error));
                return;
            }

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
        // If the call was not cancelled, an IOException, including InterruptedIOException, reads
        // as a timeout. If it was cancelled, only an InterruptedIOException produces a message.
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

/*
 * Turns the outcome of a favorite request into either a completion signal or a message on a
 * MessageCallback. onResponse calls onComplete only when both the HTTP code and the body's status
 * code are 200. Other outcomes map to a string resource, with 401 and 403 ignored, and onFailure
 * uses the same timeout and failure messages.
 */
package com.torvirel.cv.alerttrends.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.callbacks.MessageCallback;
import com.torvirel.cv.common.responses.CommonResponse;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FavoriteCallback implements Callback<CommonResponse> {

    final AlertTrendsApi api;
    final MessageCallback favListener;

    public FavoriteCallback(final AlertTrendsApi api, final MessageCallback favListener) {
        this.api = api;
        this.favListener = favListener;
    }

    /**
     * On a live call, an IOException, timeouts included, shows response_timeout, and anything else
     * shows info_request_failed. A cancelled call shows a message only for an
     * InterruptedIOException.
     */
    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);
        if (!call.isCanceled()) {
            if (favListener != null) {
                if (t instanceof IOException) {
                    favListener.showMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                } else {
                    favListener.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
            }
        } else if(t instanceof InterruptedIOException) {
            favListener.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        com.bumptech.glide.d.logApiResponse(call, response);
        switch (response.code()) {
            case 200:
                // HTTP 200 with a missing body, or with a body status other than 200, is reported
                // as a failed request rather than as completion.
                if(response.body()!=null && response.body().getStatusCode() == 200) {
                    favListener.onComplete();
                }else {
                    favListener.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;
            // For 401 and 403, neither onComplete nor showMessage is called.
            case 401:
            case 403:
                break;
            case 500:
                favListener.showMessage(MahindraApplication.appContext.getString(R.string.communication_error));
                break;
            case 502:
            case 503:
                favListener.showMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                break;
            case 504:
                favListener.showMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                break;
            default:
                favListener.showMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));

        }
    }
}

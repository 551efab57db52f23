/*
 * Turns the result of a call whose body is not read into success or failure on the ResultCallback.
 * Status 200 is the only success. 401 and 403 report nothing, and every other code or transport
 * failure reports a localized message.
 */
package com.torvirel.adrenox.fueldiary.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  Callback for handling api response
 */
public final class SimpleResponseCallback implements Callback<ResponseBody> {
    final FuelLogService fuelLogService;
    /**
     * Must be non-null, because every reporting path calls it without a check.
     */
    final ResultCallback listener;

    public SimpleResponseCallback(final FuelLogService fuelLogService, final ResultCallback listener) {
        this.fuelLogService = fuelLogService;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);

        // For a call that was not cancelled, an IOException maps to the timeout text and any other
        // throwable to the generic failure text.
        if (!call.isCanceled()) {
            if(t instanceof IOException) {
                listener.onFailure(MahindraApplication.appContext.getString(R.string.response_timeout));
            } else {
                listener.onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        } else {
            // For a cancelled call, only an InterruptedIOException is reported.
            if(t instanceof InterruptedIOException) {
                listener.onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        com.bumptech.glide.d.logApiResponse(call, response);

        // Check if any error has occurred
        switch (response.code()) {
            // Only 200 counts as success here. A 201 or 204 falls through to default and is
            // reported as a failure.
            case 200: {
                // Request executed successfully
                listener.onSuccess();
            } break;

            // Authentication and authorization errors call neither onSuccess nor onFailure.
            case 401:
            case 403:
                // Error authenticating/authorizing server requests
                break;

            // 500 maps to the communication error, 502 and 503 to server not reachable, and 504 to
            // the timeout text.
            case 500:
                // Internal server error returned
                listener.onFailure(MahindraApplication.appContext.getString(R.string.communication_error));
                break;

            case 502:
            case 503:
                // Gateway error
                listener.onFailure(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                break;

            case 504:
                // Gateway timeout error
                listener.onFailure(MahindraApplication.appContext.getString(R.string.response_timeout));
                break;

            default:
                // Some other error
                listener.onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
                break;
        }
    }
}

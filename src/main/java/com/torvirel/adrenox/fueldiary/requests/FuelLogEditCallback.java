/*
 * Handles the first response of the fuel-log edit flow. When that response succeeds, it starts the
 * edit request through the fuel log service with the same token, log id, VIN, request body and
 * listener it was built with. All results go through the ResultCallback: failures become localized
 * messages here, and the follow-up request receives the same listener to report its own outcome.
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
 * Callback that requests the fuel log edit after a successful response
 */
public final class FuelLogEditCallback implements Callback<ResponseBody> {
    final FuelLogService fuelLogService;
    /**
     * These values are kept only to forward them unchanged to the follow-up edit request.
     */
    final String jwt;
    final String fuelLogId;
    final String vin;
    final FuelLogEditRequest fdEditRequest;
    final ResultCallback listener;

    public FuelLogEditCallback(final FuelLogService fuelLogService, final String jwt, final String fuelLogId, final String vin, final FuelLogEditRequest fdEditRequest, final ResultCallback listener) {
        this.fuelLogService = fuelLogService;
        this.jwt = jwt;
        this.fuelLogId = fuelLogId;
        this.vin = vin;
        this.fdEditRequest = fdEditRequest;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);
        // For a call that was not cancelled, the listener is null-checked first. An IOException
        // then maps to the timeout text and anything else to the generic failure text.
        if (!call.isCanceled()) {
            if(listener != null) {
                if(t instanceof IOException) {
                    listener.onFailure(MahindraApplication.appContext.getString(R.string.response_timeout));
                } else {
                    listener.onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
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
        // Check if any error has occurred
        switch (response.code()) {
            // Retrofit treats any code from 200 to 299 as successful, so a 200 here always passes
            // isSuccessful and starts the edit request.
            case 200: {
                // Request executed successfully
                if(response.isSuccessful()) {
                    // A response from server was received successfully
                    // Request the fuel log edit
                    fuelLogService.fuelLogEditDataApi(jwt, fuelLogId, vin, fdEditRequest, listener);
                } else {
                    // Show error message
                    listener.onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;
            }

            // 401 and 403 call the listener with neither success nor failure.
            case 401:
            case 403:
                // Error authenticating/authorizing server requests
                break;

            // 500 maps to the communication error, 502 and 503 to server not reachable, 504 to the
            // timeout text, and any other code, such as 201, to the generic failure.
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

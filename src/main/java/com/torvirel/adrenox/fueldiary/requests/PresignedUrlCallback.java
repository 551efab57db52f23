/*
 * Handles the reply to a presigned image URL request and hands the URL on to the image upload
 * step. On 200 or 201 with a body whose own status code is 200, it derives a base URL from the
 * presigned URL. It then calls FuelLogService.uploadFuelLogImage with the stored token, log id,
 * VIN, edit request, image path and listener. Failures and other codes reach the ResultCallback as
 * localized messages.
 */
package com.torvirel.adrenox.fueldiary.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.fueldiary.responses.FuelLogUrlImageResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for handling the presigned image URL response
 */
public final class PresignedUrlCallback implements Callback<FuelLogUrlImageResponse> {
    final FuelLogService fuelLogService;
    /**
     * These values are kept only to pass them unchanged to the upload step.
     */
    final String jwt;
    final String fuelLogId;
    final String vin;
    final FuelLogEditRequest fdEditRequest;
    final String imagePath;
    final ResultCallback listener;

    public PresignedUrlCallback(final FuelLogService fuelLogService, final String jwt, final String fuelLogId, final String vin, final FuelLogEditRequest fdEditRequest, final String imagePath, final ResultCallback listener) {
        this.fuelLogService = fuelLogService;
        this.jwt = jwt;
        this.fuelLogId = fuelLogId;
        this.vin = vin;
        this.fdEditRequest = fdEditRequest;
        this.imagePath = imagePath;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<FuelLogUrlImageResponse> call, Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);
        // For a call that was not cancelled, the listener is null-checked. An IOException then
        // maps to the timeout text and anything else to the generic failure text.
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
    public void onResponse(Call<FuelLogUrlImageResponse> call, Response<FuelLogUrlImageResponse> response) {
        // Check if any error has occurred
        switch (response.code()) {
            // Both 200 and 201 are accepted at the HTTP level, but the body's statusCode must also
            // be 200. A body with any other status reports the generic failure.
            case 200:
            case 201: {
                // Request executed successfully
                if(response.body() != null && response.body().getStatusCode() == 200) {
                    // A response from server was received successfully
                    try {
                        URL url = new URL(response.body().getDataModel().getPresignedUrl());
                        // The base URL keeps only the host and path of the presigned URL, forces
                        // the https scheme and appends a slash, so any query string is dropped.
                        // The full presigned URL is passed next to it.
                        String baseUrl = "https://" + (url.getHost() + url.getPath()) + "/";
                        FuelLogService.uploadFuelLogImage(fuelLogService, jwt, fuelLogId, vin, baseUrl, response.body().getDataModel().getPresignedUrl(), fdEditRequest, imagePath, listener);
                    } catch (MalformedURLException e) {
                        // A malformed presigned URL ends the flow here without calling the
                        // listener.
                        e.getMessage();
                    }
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
            // timeout text, and any other code to the generic failure.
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

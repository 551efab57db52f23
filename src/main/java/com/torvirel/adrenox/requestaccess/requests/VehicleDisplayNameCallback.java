/*
 * Reports the result of a vehicle display-name update to a VehicleDisplayNameListener. A Success
 * status calls showAlertAndDisableEditing, and every other reported outcome goes to
 * showErrorMessage with a resource string. Transport failures follow the same cancellation rules
 * as the other request callbacks, and 401 and 403 produce no call.
 */
package com.torvirel.adrenox.requestaccess.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.requestaccess.interfaces.VehicleDisplayNameListener;
import com.torvirel.adrenox.requestaccess.responses.StatusResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VehicleDisplayNameCallback implements Callback<StatusResponse> {

    final ApiClient apiClient;
    final VehicleDisplayNameListener vehicleDisplayNameListener;


    public VehicleDisplayNameCallback(final ApiClient apiClient, final VehicleDisplayNameListener vehicleDisplayNameListener) {
        this.apiClient = apiClient;
        this.vehicleDisplayNameListener = vehicleDisplayNameListener;
    }

    @Override
    public void onFailure(final Call<StatusResponse> call, final Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);
        // Cancelled calls report only an InterruptedIOException; an uncancelled IOException of any
        // kind maps to the timeout text.
        if (!call.isCanceled()) {
            if (t instanceof IOException) {
                vehicleDisplayNameListener.showErrorMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
            } else {
                vehicleDisplayNameListener.showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        } else {
            if (t instanceof InterruptedIOException) {
                vehicleDisplayNameListener.showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));

            }
        }
    }

    @Override
    public void onResponse(final Call<StatusResponse> call, final Response<StatusResponse> response) {
        com.bumptech.glide.d.logApiResponse(call, response);

        switch (response.code()) {
            case 200:
                // Unlike the other callbacks, this match is case-sensitive: only exactly "Success"
                // counts, so "SUCCESS" or "success" shows the failure message. The null checks
                // keep a missing body or status from reaching equals. Any other 200 outcome uses
                // the dedicated vehicle_display_name_failed text rather than the generic one.
                if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().equals("Success")) {
                    vehicleDisplayNameListener.showAlertAndDisableEditing();
                } else {
                    vehicleDisplayNameListener.showErrorMessage(MahindraApplication.appContext.getString(R.string.vehicle_display_name_failed));
                }

                break;

            // Authorization failures are consumed silently.
            case 401:
            case 403:
                break;

            case 502:
            case 503:
                vehicleDisplayNameListener.showErrorMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                break;

            case 504:
                vehicleDisplayNameListener.showErrorMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                break;

            case 500:
                vehicleDisplayNameListener.showErrorMessage(MahindraApplication.appContext.getString(R.string.communication_error));
                break;

            // Unlisted codes get the generic failure text.
            default:
                vehicleDisplayNameListener.showErrorMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                break;
        }
    }
}

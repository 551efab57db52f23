/*
 * Turns the Retrofit reply to a self-data request into one call on an ErrorResponseCallback:
 * onResponse with the body on success, onFailure with a message otherwise. Error text comes from
 * app string resources, except when a 200 reply carries its own first message, which is passed
 * through unchanged. The call and its outcome go to com.bumptech.glide.d before any branching.
 * HTTP 401 and 403 produce no callback.
 */
package com.torvirel.adrenox.pushtocar.request;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.pushtocar.interfaces.ErrorResponseCallback;
import com.torvirel.adrenox.pushtocar.response.SelfDataResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PushToCarListenerCallback implements Callback<SelfDataResponse> {
    final PushToCarClient pushToCarClient;
    final ErrorResponseCallback listeners;

    public PushToCarListenerCallback(PushToCarClient pushToCarClient, ErrorResponseCallback listeners) {
        this.pushToCarClient = pushToCarClient;
        this.listeners = listeners;
    }

    @Override
    public void onFailure(Call<SelfDataResponse> call, Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);

        if (t instanceof IOException) {
            listeners.onFailure(MahindraApplication.appContext.getString(R.string.response_timeout));
        } else {
            listeners.onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    @Override
    public void onResponse(Call<SelfDataResponse> call, Response<SelfDataResponse> response) {

        com.bumptech.glide.d.logApiResponse(call, response);

        switch (response.code()) {
            case 200:
                // A 200 whose body reports a non-200 status with a non-null message list is a
                // failure; a null message list falls through to success whatever the body status.
                if (response.body() != null && response.body().getResponseMessage() != null && response.body().getStatusCode() != 200) {
                    // The server's first message wins; an empty list or a null first message falls
                    // back to server-not-reachable.
                    if (!response.body().getResponseMessage().isEmpty() && response.body().getResponseMessage().get(0).getMessage() != null) {

                        listeners.onFailure(response.body().getResponseMessage().get(0).getMessage());
                    } else {
                        listeners.onFailure(MahindraApplication.appContext.getString(R.string.server_not_reachable));

                    }
                } else if (response.body() != null) {
                    // Success requires only a non-null body, so callers may receive bodies whose
                    // own status is not 200.
                    listeners.onResponse(response.body());
                } else {
                    listeners.onFailure(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                }

                break;


            // No listener call is made for 401 or 403, so callers waiting on this listener hear
            // nothing.
            case 401:
            case 403:


                break;
            case 500:
                listeners.onFailure(MahindraApplication.appContext.getString(R.string.communication_error));

                break;
            case 503:
            case 502:
                listeners.onFailure(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                break;
            case 504:
                listeners.onFailure(MahindraApplication.appContext.getString(R.string.response_timeout));
                break;
            // Any code not listed above, including other 2xx and 4xx codes, ends in
            // request-failed.
            default:
                listeners.onFailure(MahindraApplication.appContext.getString(R.string.info_request_failed));


        }


    }


}

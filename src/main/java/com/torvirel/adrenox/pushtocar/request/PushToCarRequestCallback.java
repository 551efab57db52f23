/*
 * Maps the Retrofit reply to a self-data request onto a PushToCarToken, calling onSuccess with the
 * body or onError with a message. A 200 reply counts as success when its body is non-null and
 * either reports status 200 or has no message list. Failures use string resources chosen by cause,
 * and the server's own first message is used when one is present. HTTP 401 and 403 return silently
 * with no token call.
 */
package com.torvirel.adrenox.pushtocar.request;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.pushtocar.interfaces.PushToCarToken;
import com.torvirel.adrenox.pushtocar.response.SelfDataResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PushToCarRequestCallback implements Callback<SelfDataResponse> {
    final PushToCarClient pushToCarClient;
    PushToCarToken token;

    public PushToCarRequestCallback(PushToCarClient pushToCarClient, PushToCarToken token) {
        this.pushToCarClient = pushToCarClient;
        this.token = token;
    }

    @Override
    public void onFailure(Call<SelfDataResponse> call, Throwable t) {
        // IOException, meaning a network or timeout failure, becomes response-timeout; any other
        // throwable becomes request-failed.
        if (t instanceof IOException) {
            this.token.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
        } else {
            this.token.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    @Override
    public void onResponse(Call<SelfDataResponse> call, Response<SelfDataResponse> response) {
        switch (response.code()) {
            case 200:
                // The body's own status code overrides the HTTP 200: a non-200 body status with a
                // non-null message list is routed to onError.
                if (response.body() != null && response.body().getResponseMessage() != null && response.body().getStatusCode() != 200) {
                    if (!response.body().getResponseMessage().isEmpty() && response.body().getResponseMessage().get(0).getMessage() != null) {
                        // The server's first message is used; an empty list or a null first
                        // message falls back to server-not-reachable.
                        this.token.onError(response.body().getResponseMessage().get(0).getMessage());
                    } else {
                        this.token.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                    }
                } else if (response.body() != null) {
                    // A non-null body whose message list is null reaches onSuccess even when its
                    // status is not 200.
                    this.token.onSuccess(response.body());
                } else {
                    this.token.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                }
                return;


            // 401 and 403 return without touching the token.
            case 401:
            case 403:
                return;


            // 500 maps to communication-error, 502 and 503 map to server-not-reachable, 504 maps
            // to response-timeout, and every other code maps to request-failed.
            case 500:
                this.token.onError(MahindraApplication.appContext.getString(R.string.communication_error));
                return;
            case 503:
            case 502:
                this.token.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                return;
            case 504:
                this.token.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                return;
            default:
                this.token.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));

        }
    }


}

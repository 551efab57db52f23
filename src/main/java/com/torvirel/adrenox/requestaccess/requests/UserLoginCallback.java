/*
 * Processes a login response by building a User and publishing it through ApiClient.getUser.
 * Before publishing, it parses the user's embedded driver JSON into a DriverDataModel and attaches
 * the JWT. That publish is the success signal; resultCallback is called only for failures, through
 * onFailure3. 500, 502, 503, 504 and unlisted codes publish null before reporting, clearing any
 * user held there. 401, 403, transport failures and a 200 without a user leave the published value
 * as it was.
 */
package com.torvirel.adrenox.requestaccess.requests;

import android.text.TextUtils;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.requestaccess.responses.UserInfoResponse;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.DriverDataModel;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserLoginCallback implements Callback<UserInfoResponse> {

    final ApiClient apiClient;
    final ResultCallback resultCallback;


    public UserLoginCallback(final ApiClient apiClient, final ResultCallback resultCallback) {
        this.apiClient = apiClient;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onFailure(final Call<UserInfoResponse> call, final Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);

        // Cancelled calls report only an InterruptedIOException; an uncancelled IOException of any
        // kind maps to the timeout text.
        if (!call.isCanceled()) {
            if (t instanceof IOException) {

                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.response_timeout));
            } else {

                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        } else {
            if (t instanceof InterruptedIOException) {

                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        }
    }

    @Override
    public void onResponse(final Call<UserInfoResponse> call, final Response<UserInfoResponse> response) {
        com.bumptech.glide.d.logApiResponse(call, response);

        switch (response.code()) {
            case 200:
                // A missing body and a body without a user are treated alike here; the branch
                // below tells them apart again only to choose the message.
                final User user = response.body() != null ? response.body().getUser() : null;
                if (user != null) {
                    // The driver field holds a JSON string that Gson converts into a
                    // DriverDataModel. Any exception from the parse is caught and discarded, so
                    // the user is still published without a driver model being set by this call.
                    if (!TextUtils.isEmpty(user.getDriver())) {
                        try {
                            user.setDriverDataModel((DriverDataModel) new com.google.gson.Gson().fromJson(user.getDriver(), DriverDataModel.class));

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    // response.body() is non-null here because user came from it. The JWT is taken
                    // from the response wrapper, not from the user object.
                    user.setJwt(response.body().getJwt());
                    // Publishing the user is the only success signal; onSuccess is not called on
                    // this path.
                    ApiClient.getUser(apiClient).setValue(user);
                } else {
                    // The server message is preferred. The generic text is used when the message
                    // is null.
                    if (response.body() != null && response.body().getMessage() != null) {
                        resultCallback.onFailure3(response.body().getMessage());
                    } else {
                        resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                }
                break;

            case 401:             // Not Authorized
            case 403:             // Forbidden
                break;

            case 502:             // Bad Gateway
            case 503:             // Service Unavailable
                // Clearing the published user before reporting means anything reading that value
                // afterwards gets null.
                ApiClient.getUser(apiClient).setValue(null);

                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                break;
            case 504:             // Gateway Timeout
                ApiClient.getUser(apiClient).setValue(null);

                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.response_timeout));
                break;

            case 500:             // Internal Server Error
                ApiClient.getUser(apiClient).setValue(null);

                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.communication_error));
                break;

            default:              // Default Error
                ApiClient.getUser(apiClient).setValue(null);

                resultCallback.onFailure3(MahindraApplication.appContext.getString(R.string.info_request_failed));
                break;
        }
    }
}

/*
 * Handles the outcome of an account-deletion request as a Retrofit callback. It turns transport
 * failures and HTTP status codes into either a logout through the listener or a snackbar message.
 * Every user-facing branch casts the listener to BaseActivity, so the object passed in must be a
 * BaseActivity at runtime. Both methods first pass the call to logApiFailure or logApiResponse,
 * then branch. Nothing is kept between calls beyond the two constructor fields.
 */
package com.torvirel.adrenox.requestaccess.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.requestaccess.interfaces.DeleteAccountListener;
import com.torvirel.adrenox.requestaccess.responses.DeleteAccountResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeleteAccountCallback implements Callback<DeleteAccountResponse> {

    final ApiClient apiClient;

    /**
     * Must be a BaseActivity at runtime: every reporting branch casts it to reach
     * showSnackbarMessage or logoutAndRedirect.
     */
    final DeleteAccountListener deleteAccountListener;


    public DeleteAccountCallback(final ApiClient apiClient, final DeleteAccountListener deleteAccountListener) {
        this.apiClient = apiClient;

        this.deleteAccountListener = deleteAccountListener;
    }

    @Override
    public void onFailure(final Call<DeleteAccountResponse> call, final Throwable t) {
        com.bumptech.glide.d.logApiFailure(call, t);

        // A cancelled call stays silent unless the cause is an InterruptedIOException. For an
        // uncancelled call, any IOException gets the timeout message and anything else gets the
        // generic failure text. InterruptedIOException extends IOException, so an uncancelled
        // interrupt lands in the timeout branch, not the generic one.
        if (!call.isCanceled()) {

            if (t instanceof IOException) {

                ((BaseActivity) deleteAccountListener).showSnackbarMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
            } else {

                ((BaseActivity) deleteAccountListener).showSnackbarMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        } else {
            if (t instanceof InterruptedIOException) {


                ((BaseActivity) deleteAccountListener).showSnackbarMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        }
    }

    @Override
    public void onResponse(final Call<DeleteAccountResponse> call, final Response<DeleteAccountResponse> response) {
        com.bumptech.glide.d.logApiResponse(call, response);

        // Only the status code picks the branch; the body is examined only for 200.
        switch (response.code()) {

            case 200:
                // Status is compared ignoring case, so SUCCESS, Success or success all trigger
                // logoutAndRedirect with the reason "deleteAccount" and false. UNAUTHORIZED gets a
                // fixed English text rather than a resource string, and any other status or a
                // missing body gets the generic failure text.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                    ((BaseActivity) deleteAccountListener).logoutAndRedirect("deleteAccount",false);

                } else if (response.body() != null && response.body().getStatus().equalsIgnoreCase("UNAUTHORIZED")) {

                    ((BaseActivity) deleteAccountListener).showSnackbarMessage("User not authorized to perform this action");
                } else {


                    ((BaseActivity) deleteAccountListener).showSnackbarMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;

            // 401 and 403 produce no message or logout from this callback.
            case 401:
            case 403:
                break;

            case 502:
            case 503:


                ((BaseActivity) deleteAccountListener).showSnackbarMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                break;

            case 504:


                ((BaseActivity) deleteAccountListener).showSnackbarMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                break;

            case 500:

                ((BaseActivity) deleteAccountListener).showSnackbarMessage(MahindraApplication.appContext.getString(R.string.communication_error));
                break;
            // Any other code gets the generic failure text, including unlisted 2xx values such as
            // 201 and other 4xx values such as 404.
            default:

                ((BaseActivity) deleteAccountListener).showSnackbarMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                break;
        }
    }
}

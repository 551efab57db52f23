/*
 * Handles the login response, where even an HTTP 200 may be a rejection. The body is first checked
 * for a JSON error object with Code 401 and a known authentication message, and each match maps to
 * its own marker or message. If nothing matches, login succeeds only when both the jwttoken and
 * refreshToken headers are present. Those tokens then replace the stored pair in
 * EncryptedPreferences before onSuccess. Other HTTP codes become localized error strings.
 */
package com.torvirel.adrenox.requestaccess.requests;

import static com.torvirel.adrenox.application.MahindraApplication.appContext;

import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginResponseCallback implements Callback<ResponseBody> {
    final ApiClient apiClient;
    final ResultCallback listener;

    public LoginResponseCallback(ApiClient apiClient, ResultCallback listener) {
        this.apiClient = apiClient;
        this.listener = listener;
    }

    /**
     * A live call's IOException reports the timeout text and any other Throwable the generic
     * failure. Once cancelled, only an InterruptedIOException reaches the listener.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        com.bumptech.glide.d.logApiFailure(call,t);
        if (!call.isCanceled()) {
            if (t instanceof IOException) {
                listener.onFailure(appContext.getString(R.string.response_timeout));
            } else {
                listener.onFailure(appContext.getString(R.string.info_request_failed));
            }
        } else {
            if (!(t instanceof InterruptedIOException)) {
                return;
            }
            listener.onFailure(appContext.getString(R.string.info_request_failed));
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        com.bumptech.glide.d.logApiResponse(call,response);
        switch (response.code()) {
            case 200:
                // The body stream is read once here. It is parsed as JSON only when the text
                // contains CRLF, which is stripped first, so a body without CRLF skips the error
                // check and goes straight to the header test.
                if (response.body() != null && response.body().source() != null) {
                    try {
                        String responseString = response.body().source().readUtf8();
                        if (responseString.contains("\r\n")) {
                            String replaceValue = responseString.replace("\r\n", "");
                            JSONObject jsonObject = new JSONObject(replaceValue);
                            // Code is compared through toString, so a numeric 401 and a string
                            // "401" both match. For example, a CRLF-formatted body with Code 401
                            // and message "Authentication Failed: AE1013" gives ACCOUNT_LOCKED. A
                            // break in these branches leaves the switch, so the token headers are
                            // never read.
                            if (jsonObject.has("Code") && jsonObject.has("message")) {
                                if (jsonObject.get("Code").toString().equalsIgnoreCase("401") &&
                                        jsonObject.get("message").toString().equalsIgnoreCase("Authentication Failed: AE1016")) {
                                    listener.onFailure("Authentication Failed: AE1016");
                                    break;
                                }else if (jsonObject.get("Code").toString().equalsIgnoreCase("401") &&
                                        jsonObject.get("message").toString().equalsIgnoreCase("Authentication Failed: AE1013")) {
                                    listener.onFailure("ACCOUNT_LOCKED");
                                    break;
                                }else if (jsonObject.get("Code").toString().equalsIgnoreCase("401") &&
                                        jsonObject.get("message").toString().equalsIgnoreCase("Authentication Failed: AE1014")) {
                                    listener.onFailure("ACCOUNT_DEACTIVATED");
                                    break;
                                }else if (jsonObject.get("Code").toString().equalsIgnoreCase("401") &&
                                        (jsonObject.get("message").toString().equalsIgnoreCase("Authentication Failed: AE10132") ||
                                                jsonObject.get("message").toString().equalsIgnoreCase("Authentication Failed: AE10131"))) {
                                    // The AE10131 and AE10132 messages both map to this one
                                    // localized authentication-failed string.
                                    listener.onFailure(appContext.getString(R.string.err_authentication_failed));
                                    break;
                                }else if (jsonObject.get("Code").toString().equalsIgnoreCase("401") &&
                                        jsonObject.get("message").toString().equalsIgnoreCase("Authentication Failed: AE1054")) {
                                    // This branch passes a fixed English sentence, not a resource
                                    // string.
                                    listener.onFailure("Vehicle not assigned to the user. Hence login not possible");
                                    break;
                                }
                            }
                        }
                    }catch (IOException e){
                        // Read and parse exceptions are swallowed, and control continues to the
                        // header check. A body that cannot be read can therefore still log in if
                        // both token headers are present.
                        e.getMessage();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A 401 body whose message matches none of the codes above also reaches this
                // point.
                String jwtToken = response.headers().get("jwttoken");
                String refreshToken = response.headers().get("refreshToken");
                try {
                    // If either header is missing, the result is an authentication failure and
                    // nothing is stored.
                    if (jwtToken == null || refreshToken == null) {
                        listener.onFailure(appContext.getString(R.string.err_authentication_failed));
                        break;
                    } else {
                        // The old tokens are removed and the new pair is written. Then
                        // UserRoleHelpers.markAppRunning runs before onSuccess. A
                        // PreferenceNotFoundException from any of these steps gives the generic
                        // failure.
                        EncryptedPreferences.getInstance().remove(appContext, "JWTTOKEN");
                        EncryptedPreferences.getInstance().remove(appContext, "REFRESHTOKEN");
                        EncryptedPreferences.getInstance().putString(appContext, "JWTTOKEN", jwtToken);
                        EncryptedPreferences.getInstance().putString(appContext, "REFRESHTOKEN", refreshToken);
                        com.google.android.play.core.splitinstall.UserRoleHelpers.markAppRunning();
                        listener.onSuccess();
                    }
                } catch (PreferenceNotFoundException e) {
                    e.printStackTrace();
                    listener.onFailure(appContext.getString(R.string.info_request_failed));
                }
                break;
            // Unlike the token callbacks, this callback reports an HTTP 401 as an authentication
            // failure. An HTTP 403 is silent.
            case 401:
                listener.onFailure(appContext.getString(R.string.err_authentication_failed));
                break;
            case 403:
                break;
            case 504:
                listener.onFailure(appContext.getString(R.string.response_timeout));
                break;
            case 502:
            case 503:
                listener.onFailure(appContext.getString(R.string.server_not_reachable));
                break;
            case 500:
                listener.onFailure(appContext.getString(R.string.communication_error));
                break;
            default:
                listener.onFailure(appContext.getString(R.string.info_request_failed));
                break;
        }
    }
}

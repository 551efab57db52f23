/*
 * Retrofit callback that turns a finished or failed call into onSuccess or onError on the wrapped
 * ResponseCallback, choosing the error text from app string resources by exception type or HTTP
 * status. The mode fixed at construction picks how a 200 reply is read. In mode 0 the reply must
 * parse into a StopShareResponse with a dataModel. In any other mode the raw body is checked for
 * account errors, and the jwttoken and refreshToken headers are stored before success is reported.
 * Some paths, such as a 401 or 403 in the non-zero mode, end without calling the callback at all.
 */
package com.torvirel.adrenox.common.stopsharelocation.requests;

import com.bumptech.glide.d;
import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ResponseCallback;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.stopsharelocation.responses.StopShareResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * StopShareCallback class
 */
public final class  StopShareCallback implements Callback {
    /**
     * Receives the outcome of the call; besides localized strings, error texts can be the fixed
     * values ACCOUNT_LOCKED, ACCOUNT_DEACTIVATED or the AE1016 message.
     */
    public final ResponseCallback callback;
    /**
     * 0 selects the StopShareResponse handling in onResponse; every other value selects the
     * raw-body and token-header handling, while onFailure treats all values alike.
     */
    public final int mode;

    /**
     * Constructor
     *
     * @param mode     mode
     * @param callback callback
     */
    public StopShareCallback(ResponseCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    /**
     * call this when onFailure
     *
     * @param call - call
     * @param t    - throwable
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        // Both branches do the same. A call that was not cancelled and failed with an IOException,
        // such as a socket timeout, reports response_timeout, and any other throwable reports
        // info_request_failed. A cancelled call reports nothing unless the throwable is an
        // InterruptedIOException; that test only matters on the cancelled path, because
        // InterruptedIOException is itself an IOException.
        switch (this.mode) {
            case 0:
                t.getMessage();
                d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    if (t instanceof IOException) {
                        callback.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                    } else
                        callback.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                } else {
                    if (t instanceof InterruptedIOException)
                        callback.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                return;
            default:
                d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    if (t instanceof IOException) {
                        callback.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                    } else
                        callback.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                } else {
                    if (t instanceof InterruptedIOException)
                        callback.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
        }
    }

    /**
     * Handles the server response
     *
     * @param call     - call
     * @param response - response
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0:
                d.logApiResponse(call, response);
                // A 200 counts as success only when the body parsed into a StopShareResponse with
                // a non-null dataModel; a 200 with no body or no dataModel reports
                // info_request_failed.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        StopShareResponse postResponse = (StopShareResponse) response.body();
                        if (postResponse == null || postResponse.getDataModel() == null) {
                            this.callback.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                        } else {
                            this.callback.onSuccess();
                            return;
                        }
                    }
                    this.callback.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                } else if (response.code() == 500) {
                    this.callback.onError(MahindraApplication.appContext.getString(R.string.communication_error));
                } else if (response.code() == 502 || response.code() == 503) {
                    this.callback.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                } else if (response.code() == 504) {
                    this.callback.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                } else {
                    this.callback.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                return;
            default:
                d.logApiResponse(call, response);
                String jwtToken;
                String refreshToken;
                // Unlike mode 0, 401 and 403 return here without calling the callback, and a 200
                // that reaches the end of its branch falls into that same return after it has
                // already reported.
                switch (response.code()) {
                    case 200:
                        ResponseBody errorResBody = (ResponseBody) response.body();
                        if (errorResBody != null) {
                            if (errorResBody.source() != null) {
                                try {
                                    // Reading the body consumes its source, so the text is read
                                    // once into a string. Only a body that contains CRLF breaks is
                                    // parsed; any other body skips the account checks and goes
                                    // straight to the token headers.
                                    String strErrorRes = ((ResponseBody) response.body()).source().readUtf8();
                                    // Strip line breaks before parsing the body as JSON
                                    if (strErrorRes.contains("\r\n")) {
                                        String strJson = strErrorRes.replace("\r\n", "");
                                        JSONObject jobjErrorRes = new JSONObject(strJson);
                                        if (jobjErrorRes.has("Code") && jobjErrorRes.has("message")) {
                                            // Code is compared as text, so a numeric 401 and the
                                            // string "401" both match. Example:
                                            // {"Code":401,\r\n"message":"Authentication Failed:
                                            // AE1013"} loses its CRLF, parses, and reports
                                            // ACCOUNT_LOCKED; an unrecognised message goes on to
                                            // the header check.
                                            if (jobjErrorRes.get("Code").toString().equalsIgnoreCase("401") &&
                                                    jobjErrorRes.get("message").toString().equalsIgnoreCase("Authentication Failed: AE1016")) {
                                                this.callback.onError("Authentication Failed: AE1016");
                                                return;
                                            } else if (jobjErrorRes.get("Code").toString().equalsIgnoreCase("401") &&
                                                    jobjErrorRes.get("message").toString().equalsIgnoreCase("Authentication Failed: AE1013")) {
                                                this.callback.onError("ACCOUNT_LOCKED");
                                                return;
                                            } else if (jobjErrorRes.get("Code").toString().equalsIgnoreCase("401") &&
                                                    jobjErrorRes.get("message").toString().equalsIgnoreCase("Authentication Failed: AE1014")) {
                                                this.callback.onError("ACCOUNT_DEACTIVATED");
                                                return;
                                            }
                                        }
                                    }
                                } catch (IOException e) {
                                    //ignore
                                    e.getMessage();
                                } catch (JSONException jsonException) {
                                    // A read or parse failure only prints or drops the exception,
                                    // so control still continues to the token headers below.
                                    jsonException.printStackTrace();
                                }
                            }
                        }
                        // Success in this mode needs both the jwttoken and the refreshToken
                        // response header; if either is missing, err_authentication_failed is
                        // reported even though the status was 200.
                        jwtToken = response.headers().get("jwttoken");
                        refreshToken = response.headers().get("refreshToken");
                        try {
                            if (jwtToken != null && refreshToken != null) {

                                // Both stored tokens are replaced as a pair from this one response
                                // before success is reported.
                                EncryptedPreferences.getInstance().remove(MahindraApplication.appContext, "JWTTOKEN");
                                EncryptedPreferences.getInstance().remove(MahindraApplication.appContext, "REFRESHTOKEN");
                                EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "JWTTOKEN", jwtToken);
                                EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "REFRESHTOKEN", refreshToken);

                                UserRoleHelpers.markAppRunning();
                                this.callback.onSuccess();
                            } else {
                                this.callback.onError(MahindraApplication.appContext.getString(R.string.err_authentication_failed));
                                return;
                            }
                        } catch (PreferenceNotFoundException e) {
                            // A preference failure ends here with only a printed trace, so the
                            // callback gets neither onSuccess nor onError.
                            e.printStackTrace();
                            return;
                        }
                    case 401:
                    case 403:
                        return;
                    // Server errors map as in mode 0: 500 to communication_error, 502 and 503 to
                    // server_not_reachable, 504 to response_timeout, and any other code to
                    // info_request_failed.
                    case 500:
                        this.callback.onError(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    case 502:
                    case 503:
                        this.callback.onError(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        return;
                    case 504:
                        this.callback.onError(MahindraApplication.appContext.getString(R.string.response_timeout));
                        return;
                    default:
                        this.callback.onError(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                }
        }
    }
}

/*
 * Turns the outcome of a Retrofit call into a call on a SmartHomeRequestListener:
 * onDeviceActionError with a localized message, or onDeviceActionSuccess with a null first
 * argument and a code picked by kind. kind, fixed in the constructor, only changes the success
 * code: 0 gives 7 and every other value gives 8. Calls with no HTTP response go through onFailure
 * and those with one through onResponse, and both use the same status and exception mapping that
 * is written out in each case of every callback class in this package, so changing it means
 * editing each copy.
 */
package com.torvirel.adrenox.smarthome.requests;

import com.bumptech.glide.d;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.smarthome.interfaces.SmartHomeRequestListener;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SmartHomeRequestCallback implements Callback {
    public final SmartHomeRequestListener listener;
    // Selects the success code passed to the listener.
    public final int kind;

    /**
     * The parameter is stored as-is in kind; only 0 gets its own case, so any other int behaves
     * the same.
     */
    public SmartHomeRequestCallback(SmartHomeRequestListener listener, int hashCode) {
        this.kind = hashCode;
        this.listener = listener;

    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Both cases run identical steps, so the error message for a failed call does not depend
        // on kind.
        switch (this.kind) {
            case 0:
                d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    // On a live call every IOException, subclasses such as SocketTimeoutException
                    // included, becomes response_timeout, and any other Throwable becomes
                    // info_request_failed.
                    if (t instanceof IOException) {
                        listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.response_timeout));
                    } else {
                        listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.info_request_failed));
                    }
                } else if (t instanceof InterruptedIOException) {
                    listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.info_request_failed));
                }
                return;
            default:
                d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    if (t instanceof IOException) {
                        listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.response_timeout));
                    } else {
                        listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.info_request_failed));
                    }
                } else if (t instanceof InterruptedIOException) {
                    listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.info_request_failed));
                }
        }
    }

    /**
     * The ViewHelpers.isFailedResponse check runs before isSuccessful, so when it holds the response is handled as an
     * error whatever the body.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    // Of the six codes here, 500, 502, 503 and 504 each produce a message, while
                    // 401 and 403 match no inner test and the listener is not called; a flagged
                    // 404 fails this test and gets info_request_failed.
                    if (response.code() == 403 || response.code() == 500 || response.code() == 503 || response.code() == 502 || response.code() == 401 || response.code() == 504) {
                        if (response.code() == 500) {
                            listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.communication_error));
                        } else if (response.code() == 503 || response.code() == 502) {
                            listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.server_not_reachable));
                        } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                            listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.info_request_failed));
                        } else if (response.code() == 504) {
                            listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.response_timeout));
                        }
                    } else {
                        listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.info_request_failed));
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    listener.onDeviceActionSuccess(null, 7);
                } else {
                    listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.info_request_failed));
                }
                return;
            // Every kind other than 0 lands here and reports success code 8.
            default:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() == 403 || response.code() == 500 || response.code() == 503 || response.code() == 502 || response.code() == 401 || response.code() == 504) {
                        if (response.code() == 500) {
                            listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.communication_error));
                        } else if (response.code() == 503 || response.code() == 502) {
                            listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.server_not_reachable));
                        } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                            listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.info_request_failed));
                        } else if (response.code() == 504) {
                            listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.response_timeout));
                        }
                    } else {
                        listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.info_request_failed));
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    listener.onDeviceActionSuccess(null, 8);
                } else {
                    listener.onDeviceActionError(MahindraApplication.instance.getString(R.string.info_request_failed));
                }
        }
    }
}

/*
 * Turns the outcome of a Retrofit call into a call on a SmartHomeUpdateListener: onUpdateFailed
 * with a localized message, or onUpdateSucceeded with a code picked by kind. Retrofit invokes
 * onFailure when no HTTP response arrived and onResponse when one did, and both methods switch on
 * kind, which the constructor sets once. The three cases of onFailure have identical bodies, so
 * kind only matters on the response path. Some inputs end without any listener call, so callers
 * cannot count on exactly one callback per request.
 */
package com.torvirel.adrenox.smarthome.requests;

import com.bumptech.glide.d;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.smarthome.interfaces.SmartHomeUpdateListener;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SmartHomeModeCallback implements Callback {
    /**
     * Receives every reported outcome; it is used without a null check, so it must be non-null by
     * the time Retrofit invokes either method.
     */
    public final SmartHomeUpdateListener listener;
    // Selects the success code passed to the listener.
    public final int kind;

    /**
     * The int is stored unchanged in kind: 0 and 1 pick their own cases, and any other value,
     * negative ones included, takes the default branches and the success code 9.
     */
    public SmartHomeModeCallback(SmartHomeUpdateListener listener, int i) {
        kind = i;
        this.listener = listener;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Every case below runs the same steps, so the failure message never depends on kind.
        switch (kind) {
            case 0:
                // Logging comes before the cancellation check, so it also happens for canceled
                // calls that never reach the listener.
                d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    // Any IOException on a live call counts as a timeout: a
                    // SocketTimeoutException, which extends InterruptedIOException and so
                    // IOException, gives response_timeout, while a Throwable outside IOException
                    // gives info_request_failed.
                    if (t instanceof IOException) {
                        // Each message is read through MahindraApplication.instance when the
                        // callback runs, so that static must already hold the application object.
                        listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.response_timeout));
                    } else {
                        listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                    }
                } else if (t instanceof InterruptedIOException) {
                    listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                }
                return;
            case 1:
                d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    if (t instanceof IOException) {
                        listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.response_timeout));
                    } else {
                        listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                    }
                } else if (t instanceof InterruptedIOException) {
                    listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                }
                return;
            default:
                d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    if (t instanceof IOException) {
                        listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.response_timeout));
                    } else {
                        listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                    }
                } else if (t instanceof InterruptedIOException) {
                    listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                }
        }
    }

    /**
     * In every kind the ViewHelpers.isFailedResponse check runs before isSuccessful, so when it holds the response is
     * handled as an error whatever the body. Only the success code differs between kinds.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    // Of the six codes tested here, 500, 502, 503 and 504 each lead to a message,
                    // but 401 and 403 match none of the inner tests and produce no listener call;
                    // a flagged 404 fails this test and gets info_request_failed from the else.
                    if (response.code() == 403 || response.code() == 500 || response.code() == 503 || response.code() == 502 || response.code() == 401 || response.code() == 504) {
                        if (response.code() == 500) {
                            listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.communication_error));
                        } else if (response.code() == 503 || response.code() == 502) {
                            listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.server_not_reachable));
                        } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                            listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                        } else if (response.code() == 504) {
                            // A 504 shares response_timeout with the I/O failures in onFailure, so
                            // the listener cannot tell the two apart by message.
                            listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.response_timeout));
                        }
                    } else {
                        listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // Kind 0 reports 8, kind 1 reports 10 and default reports 9, so the codes do
                    // not rise with kind.
                    listener.onUpdateSucceeded(8);
                } else {
                    listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                }
                return;
            case 1:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() == 403 || response.code() == 500 || response.code() == 503 || response.code() == 502 || response.code() == 401 || response.code() == 504) {
                        if (response.code() == 500) {
                            listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.communication_error));
                        } else if (response.code() == 503 || response.code() == 502) {
                            listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.server_not_reachable));
                        } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                            listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                        } else if (response.code() == 504) {
                            listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.response_timeout));
                        }
                    } else {
                        listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    listener.onUpdateSucceeded(10);
                } else {
                    listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                }
                return;
            // Reached for every kind other than 0 and 1.
            default:
                if (com.google.android.gms.internal.vision.ViewHelpers.isFailedResponse(call, response)) {
                    if (response.code() == 403 || response.code() == 500 || response.code() == 503 || response.code() == 502 || response.code() == 401 || response.code() == 504) {
                        if (response.code() == 500) {
                            listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.communication_error));
                        } else if (response.code() == 503 || response.code() == 502) {
                            listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.server_not_reachable));
                        } else if (response.code() == 400 || response.code() == 404 || response.code() == 406) {
                            listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                        } else if (response.code() == 504) {
                            listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.response_timeout));
                        }
                    } else {
                        listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    listener.onUpdateSucceeded(9);
                } else {
                    // A non-2xx code that isFailedResponse did not flag also ends here.
                    listener.onUpdateFailed(MahindraApplication.instance.getString(R.string.info_request_failed));
                }
        }
    }
}

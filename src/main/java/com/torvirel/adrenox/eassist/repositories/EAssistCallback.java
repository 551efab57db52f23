/*
 * Shared Retrofit callback that turns emergency-assist API outcomes into calls on a
 * SosEventListener. getInstance lazily builds one instance and binds it to the static
 * SharedHolder.eAssistHolder, creating that holder if none exists. onFailure and onResponse both
 * cast the holder's k field to SosEventListener, so a listener must be stored there before any
 * call completes. Success calls onDismissed, and the other reported outcomes call onWarningShown
 * with a message string.
 */
package com.torvirel.adrenox.eassist.repositories;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.d;
import com.cashfree.pg.ui.hidden.dao.SharedHolder;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.eassist.interfaces.SosEventListener;
import com.torvirel.adrenox.eassist.model.ListDataResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class sets up the response handlers for various calls
 */

public final class EAssistCallback implements Callback {
    /**
     * Created on the first getInstance call and returned by later calls while it is non-null.
     */
    public static EAssistCallback instance;
    public SharedHolder responseHolder;

    /**
     * This method returns an instance of this class
     * @return this class instance
     */
    public static EAssistCallback getInstance() {
        if(instance == null){
            EAssistCallback callback = new EAssistCallback();
            // Shared data access holder, created on first use
            if (SharedHolder.eAssistHolder == null) {
                SharedHolder holder = new SharedHolder(24);
                holder.j = new MutableLiveData();
                SharedHolder.eAssistHolder = holder;
            }
            // Reuses an existing holder, so a listener already stored in it stays attached to the
            // new callback.
            callback.responseHolder = SharedHolder.eAssistHolder;
            instance = callback;
        }
        return instance;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        d.logApiFailure(call, t);
        // A canceled call warns only on InterruptedIOException; any other failure after
        // cancellation stays silent.
        if (!call.isCanceled()) {
            // The message is matched case-insensitively, so a message of Timeout gives the timeout
            // warning and any other message gives the generic failure warning.
            if ("timeout".equalsIgnoreCase(t.getMessage())) {
                ((SosEventListener) this.responseHolder.k).onWarningShown(MahindraApplication.appContext.getString(R.string.response_timeout));
            } else {
                ((SosEventListener) this.responseHolder.k).onWarningShown(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        } else {
            if (t instanceof InterruptedIOException) {
                ((SosEventListener) this.responseHolder.k).onWarningShown(MahindraApplication.appContext.getString(R.string.info_request_failed));
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        d.logApiResponse(call, response);
        switch (response.code()) {
            case 200:
                final ListDataResponse dataResponse = (ListDataResponse) response.body();
                // A null body, message or type falls through to the generic failure warning.
                if (dataResponse != null && dataResponse.getResponseMessage() != null && dataResponse.getResponseMessage().getType() != null) {
                    // Success needs both a SUCCESS type, matched case-insensitively, and a body
                    // statusCode of 201: type success with 201 dismisses, while SUCCESS with 200
                    // shows the server's own message. statusCode is unboxed only once the type
                    // matches, so it must be present then.
                    if (dataResponse.getResponseMessage().getType().equalsIgnoreCase("SUCCESS") && dataResponse.getStatusCode().intValue() == 201) {
                        ((SosEventListener) this.responseHolder.k).onDismissed();
                    } else {
                        ((SosEventListener) this.responseHolder.k).onWarningShown(dataResponse.getResponseMessage().getMessage());
                    }
                } else {
                    ((SosEventListener) this.responseHolder.k).onWarningShown(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;
            case 502:
            case 503:
                ((SosEventListener) this.responseHolder.k).onWarningShown(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                break;
            case 504:
                ((SosEventListener) this.responseHolder.k).onWarningShown(MahindraApplication.appContext.getString(R.string.response_timeout));
                break;
            case 401:
            case 403:
                // Unauthorized and forbidden responses are ignored
                break;
            case 500:
                ((SosEventListener) this.responseHolder.k).onWarningShown(MahindraApplication.appContext.getString(R.string.communication_error));
                break;
            // Any unlisted code, such as 404, gets the generic failure warning.
            default:
                ((SosEventListener) this.responseHolder.k).onWarningShown(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }
}

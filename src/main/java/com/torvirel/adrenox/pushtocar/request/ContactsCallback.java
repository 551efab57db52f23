/*
 * Handles the asynchronous Retrofit reply to the contacts request that
 * PushToCarClient.getMahindraContacts enqueues. Call failures and most HTTP statuses become one
 * localized message passed to the listener's onError. A 200 reply with a usable body is first
 * stored in the LiveData returned to the caller and then handed to onSuccess5. The listener and
 * LiveData are fixed in the constructor, so each instance serves one request.
 */
package com.torvirel.adrenox.pushtocar.request;

import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.eassist.model.ResponseMessage;
import com.torvirel.adrenox.pushtocar.interfaces.ResponseCallback;
import com.torvirel.adrenox.pushtocar.response.ContactsResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ContactsCallback implements Callback<ContactsResponse> {

    final PushToCarClient client;
    final ResponseCallback listeners;
    /**
     * Raw MutableLiveData that the caller holds; it gets the response body only on the success
     * path and is never set on an error.
     */
    final MutableLiveData liveData;

    public ContactsCallback(PushToCarClient apiClient, ResponseCallback pushtocarListeners,  MutableLiveData promise ) {
        this.client = apiClient;
        this.listeners = pushtocarListeners;
        this.liveData = promise;
    }

    @Override
    public void onFailure(Call<ContactsResponse> call, Throwable throwable) {
        // IOException covers transport problems such as timeouts and dropped connections; any
        // other throwable gets the generic request-failed text.
        if (throwable instanceof IOException) {
            listeners.onError(
                    MahindraApplication.appContext.getString(R.string.response_timeout));
        } else {
            listeners.onError(
                    MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    @Override
    public void onResponse( Call<ContactsResponse> call, Response<ContactsResponse> response) {
        switch (response.code()) {
            case 200:
                // A transport-level 200 can still carry an application error. Example: a body with
                // statusCode 400 and messages ["Invalid mobile"] calls onError("Invalid mobile");
                // the same body with an empty list or a null first message gives
                // server_not_reachable. A null message list or a body statusCode of 200 falls
                // through to success.
                if (response.body() != null &&  response.body().getResponseMessage() != null
                        && response.body().getStatusCode() != 200) {
                    if (!response.body().getResponseMessage().isEmpty() && ((ResponseMessage) response.body().getResponseMessage().get(0)).getMessage()!=null) {
                        listeners.onError(((ResponseMessage) response.body().getResponseMessage().get(0)).getMessage());
                    } else {
                        listeners.onError(MahindraApplication.appContext
                                .getString(R.string.server_not_reachable));
                    }
                }
                else if (response.body() != null) {
                    // The LiveData is set before the listener is called, so observers and
                    // onSuccess5 receive the same body object.
                    liveData.setValue(response.body());
                    listeners.onSuccess5(response.body());
                }
                else {
                    // A 200 with no body at all is reported as an unreachable server.
                    listeners.onError(MahindraApplication.appContext
                            .getString(R.string.server_not_reachable));
                }
                break;
            // For these codes neither listener method runs and the LiveData stays unset, so a
            // caller waiting on either gets no signal.
            case 401:
            case 403:
                // Authorization errors produce no message here
                break;
            case 502:
            case 503:
                listeners.onError(
                        MahindraApplication.appContext.getString(R.string.server_not_reachable));
                break;
            case 504:
                listeners.onError(
                        MahindraApplication.appContext.getString(R.string.response_timeout));
                break;
            case 500:
                listeners.onError(
                        MahindraApplication.appContext.getString(R.string.communication_error));
                break;
            // Any code not listed, for example 404 or 400, gets the generic request-failed
            // message.
            default:
                listeners.onError(
                        MahindraApplication.appContext.getString(R.string.info_request_failed));
                break;
        }

    }
}

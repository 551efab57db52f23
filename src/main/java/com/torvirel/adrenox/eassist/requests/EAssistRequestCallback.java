/*
 * Turns the result of an e-assist Retrofit call into calls on a SosEventListener. The requestType
 * fixed at construction picks the branch. Type 0 reads a ListDataResponse, posts its data list
 * through the shared holder and reports through onContactsFetched or onContactsFailed. Any other
 * type reads a SingleDataResponse and reports through onSosSkipped or onMessageShown. Both
 * branches log the call first, then map HTTP codes, the body's own status code, or the failure
 * type to a text from the app's string resources.
 */
package com.torvirel.adrenox.eassist.requests;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.d;
import com.cashfree.pg.ui.hidden.dao.SharedHolder;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.eassist.interfaces.SosEventListener;
import com.torvirel.adrenox.eassist.model.ListDataResponse;
import com.torvirel.adrenox.eassist.model.SingleDataResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EAssistRequestCallback implements Callback {
    public final SharedHolder responseHolder;
    public final SosEventListener listener;
    /**
     * 0 selects the list-response branch in both callbacks. Every other value, including the 1
     * passed by postEAssistData, takes the default branch.
     */
    public final int requestType;

    public EAssistRequestCallback(SharedHolder responseHolder, SosEventListener listener, int requestType) {
        this.requestType = requestType;
        this.responseHolder = responseHolder;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (requestType) {
            case 0:
                d.logApiFailure(call, t);
                // For a call that was not canceled, any IOException gets the timeout text and
                // every other throwable gets the generic failure text. Status 0 marks a failure
                // with no HTTP response.
                if (!call.isCanceled()) {
                    if (t instanceof IOException) {
                        listener.onContactsFailed(0, MahindraApplication.appContext.getString(R.string.response_timeout));
                    } else {
                        listener.onContactsFailed(0, MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                } else if (t instanceof InterruptedIOException){
                    listener.onContactsFailed(0, MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;

            // On this path failures go to the listener passed to the constructor, the same one
            // that receives the responses.
            default:
                d.logApiFailure(call, t);
                if (!call.isCanceled()) {
                    // Timeouts are matched here by message text, ignoring case, not by exception
                    // type. A throwable with a null message never matches, because
                    // equalsIgnoreCase returns false for a null argument.
                    if ("timeout".equalsIgnoreCase((t.getMessage()))) {
                        listener.onMessageShown(MahindraApplication.appContext.getString(R.string.response_timeout));
                    } else {
                        listener.onMessageShown(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    }
                } else if (t instanceof InterruptedIOException){
                    listener.onMessageShown(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (requestType) {
            case 0:
                d.logApiResponse(call, response);
                // The HTTP code is checked first. For 200, the body's own status code is then
                // checked separately: HTTP 200 with a body status of 404 calls
                // onContactsFailed(404, server message or generic text).
                switch (response.code()) {
                    case 200:
                        ListDataResponse listDataResponse = (ListDataResponse) response.body();
                        if (listDataResponse != null) {
                            if (listDataResponse.getStatusCode() == 200) {
                                ((MutableLiveData) responseHolder.j).postValue((ArrayList) listDataResponse.getDataModel());
                                // postValue hands the list to the main thread later, so this
                                // listener call can run before LiveData observers see the new
                                // list.
                                listener.onContactsFetched(listDataResponse);
                            } else if (listDataResponse.getResponseMessage() != null) {
                                String message = listDataResponse.getResponseMessage().getMessage();
                                listener.onContactsFailed(listDataResponse.getStatusCode(), message);
                            } else {
                                String message = MahindraApplication.appContext.getString(R.string.info_request_failed);
                                listener.onContactsFailed(listDataResponse.getStatusCode(), message);
                            }
                        } else {
                            listener.onContactsFailed(0, MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                        break;

                    // 401 and 403 produce no listener call at all on this branch.
                    case 401:
                        break;

                    case 500:
                        String message = MahindraApplication.appContext.getString(R.string.communication_error);
                        listener.onContactsFailed(response.code(), message);
                        break;

                    // 502 and 503 share one text, but the raw HTTP code is still passed so the
                    // listener can tell them apart.
                    case 502:
                    case 503:
                        message = MahindraApplication.appContext.getString(R.string.server_not_reachable);
                        listener.onContactsFailed(response.code(), message);
                        break;

                    case 403:
                        break;

                    case 504:
                        message = MahindraApplication.appContext.getString(R.string.response_timeout);
                        listener.onContactsFailed(response.code(), message);
                        break;

                    // Any code not listed, such as 404, reports the generic failure text with that
                    // code.
                    default:
                        message = MahindraApplication.appContext.getString(R.string.info_request_failed);
                        listener.onContactsFailed(response.code(), message);
                        break;

                }
                break;

            default:
                d.logApiResponse(call, response);
                switch (response.code()) {
                    case 200:
                        SingleDataResponse dataResponse = (SingleDataResponse) response.body();
                        if (dataResponse != null) {
                            // On this branch a body status of 201 counts as success. A body status
                            // of 200 falls through to onMessageShown with the server's message, or
                            // with the generic text when the body has no message.
                            if (dataResponse.getStatusCode() == 201) {
                                listener.onSosSkipped();
                            } else if (dataResponse.getResponseMessage() != null) {
                                listener.onMessageShown(dataResponse.getResponseMessage().getMessage());
                            } else {
                                listener.onMessageShown(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            }
                        } else {
                            listener.onMessageShown(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        }
                        break;

                    // As on the list branch, 401 and 403 are dropped silently.
                    case 401:
                        break;

                    case 500:
                        listener.onMessageShown(MahindraApplication.appContext.getString(R.string.communication_error));
                        break;

                    case 503:
                    case 502:
                        listener.onMessageShown(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                        break;

                    case 403:
                        break;

                    case 504:
                        listener.onMessageShown(MahindraApplication.appContext.getString(R.string.response_timeout));
                        break;

                    default:
                        listener.onMessageShown(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        break;
                }
        }
    }
}

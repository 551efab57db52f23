/*
 * Receives the outcome of a calendar Retrofit call and routes it either into a LiveData holder or
 * to the calendar screen as a user-facing message. Both modes apply the same rules. A 200 reply
 * with a data model sets the LiveData, and a 200 reply without one shows the first server message
 * if there is one. Any other status, or a transport failure, is mapped to a string resource. The
 * view is cast to CalendarActivity on every message path, so a CalendarMarker of any other type
 * throws ClassCastException when a message is shown.
 */
package com.torvirel.adrenox.calendar.rest;

import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.calendar.interfaces.CalendarMarker;
import com.torvirel.adrenox.calendar.model.EventListResponse;
import com.torvirel.adrenox.calendar.model.EventMapResponse;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.models.ResponseMessage;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Mode 0 handles an event list response, any other mode a key/value map response.
public final class CalendarCallback implements Callback {
    /**
     * Receives the data model of a successful reply; setValue must run on the main thread, which
     * is where Retrofit on Android delivers callbacks by default.
     */
    public final MutableLiveData liveData;
    /**
     * Screen that displays error and server messages; it must be a CalendarActivity for the
     * message paths to work.
     */
    public final CalendarMarker view;
    /**
     * Fixed at construction; it decides which response model the body is cast to, for both the
     * success and the message paths.
     */
    public final int mode;

    public CalendarCallback(MutableLiveData data, CalendarMarker view, int mode) {
        this.mode = mode;
        this.liveData = data;
        this.view = view;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0:
                // Every branch of this case returns, so control never falls through into the
                // default case below.
                int code = response.code();
                if (code == 200) {
                    // Data wins over messages: when the body carries both, only the data model is
                    // used and no message is shown.
                    if (response.body() != null && ((EventListResponse) response.body()).getDataModel() != null) {
                        this.liveData.setValue(((EventListResponse) response.body()).getDataModel());
                        this.view.getClass();
                        return;
                    } else if (response.body() != null && ((EventListResponse) response.body()).getResponseMessage() != null && !((EventListResponse) response.body()).getResponseMessage().isEmpty()) {
                        ((CalendarActivity) this.view).onMessage(((ResponseMessage) ((EventListResponse) response.body()).getResponseMessage().get(0)).getMessage());
                        return;
                    } else {
                        // A 200 reply with neither data nor messages is dropped silently, so the
                        // LiveData keeps its previous value and nothing is shown.
                        return;
                    }
                } else if (code == 401 || code == 403 || code == 500) {
                    ((CalendarActivity) this.view).onMessage(MahindraApplication.appContext.getString(R.string.communication_error));
                    return;
                } else {
                    // Example: 502 or 503 gives server_not_reachable, 504 gives response_timeout,
                    // and any other code, such as 404 or 302, gives info_request_failed.
                    switch (code) {
                        case 502:
                        case 503:
                            ((CalendarActivity) this.view).onMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            return;
                        case 504:
                            ((CalendarActivity) this.view).onMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        default:
                            ((CalendarActivity) this.view).onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                    }
                }
            default:
                // The status handling is the same as in mode 0, but the body is read as
                // EventMapResponse; a body of the other model type fails the cast and throws
                // ClassCastException.
                int code2 = response.code();
                if (code2 == 200) {
                    if (response.body() != null && ((EventMapResponse) response.body()).getDataModel() != null) {
                        this.liveData.setValue(((EventMapResponse) response.body()).getDataModel());
                        this.view.getClass();
                        return;
                    } else if (response.body() != null && ((EventMapResponse) response.body()).getResponseMessage() != null && !((EventMapResponse) response.body()).getResponseMessage().isEmpty()) {
                        ((CalendarActivity) this.view).onMessage(((ResponseMessage) ((EventMapResponse) response.body()).getResponseMessage().get(0)).getMessage());
                        return;
                    } else {
                        return;
                    }
                } else if (code2 == 401 || code2 == 403 || code2 == 500) {
                    ((CalendarActivity) this.view).onMessage(MahindraApplication.appContext.getString(R.string.communication_error));
                    return;
                } else {
                    switch (code2) {
                        case 502:
                        case 503:
                            ((CalendarActivity) this.view).onMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            return;
                        case 504:
                            ((CalendarActivity) this.view).onMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        default:
                            ((CalendarActivity) this.view).onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                    }
                }
        }
    }

    /**
     * Called when no HTTP reply arrived. An IOException, such as a timeout or a dropped
     * connection, shows the timeout message, and any other Throwable shows the generic failure
     * message; both modes behave the same.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.mode) {
            case 0:
                if (t instanceof IOException) {
                    ((CalendarActivity) this.view).onMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                    return;
                } else {
                    ((CalendarActivity) this.view).onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
            default:
                if (t instanceof IOException) {
                    ((CalendarActivity) this.view).onMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                    return;
                } else {
                    ((CalendarActivity) this.view).onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
        }
    }
}

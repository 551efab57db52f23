/*
 * Turns Retrofit results for journey-planner requests into either a LiveData update or a
 * user-facing message. The integer variant chosen at construction decides how a successful body is
 * read: as a JourneyResponse whose JourneyData is published, or as a JourneyPlannedListResponse
 * whose list of JourneyData is published. Both variants handle failures and error statuses the
 * same way. The StatusCallback receives every text message and, after a value is published, the
 * onComplete2 signal. No error path publishes anything.
 */
package com.torvirel.adrenox.journeyplanner.rest;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.d;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.eassist.model.ResponseMessage;
import com.torvirel.adrenox.journeyplanner.interfaces.StatusCallback;
import com.torvirel.adrenox.journeyplanner.models.JourneyData;
import com.torvirel.adrenox.journeyplanner.models.JourneyPlannedListResponse;
import com.torvirel.adrenox.journeyplanner.models.JourneyResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JourneyResponseCallback implements Callback {
    /**
     * Raw type so one field can carry a single JourneyData (variant 0) or a List of JourneyData
     * (any other variant); observers must cast to match the variant they registered for.
     */
    public final MutableLiveData liveData;
    /**
     * Receives localized error text, the first server-supplied message, or onComplete2; the data
     * itself only ever goes to liveData.
     */
    public final StatusCallback listener;
    // 0: a single journey; otherwise: the list of planned journeys
    public final int variant;

    public JourneyResponseCallback(MutableLiveData liveData, StatusCallback listener, int variant) {
        this.variant = variant;
        this.liveData = liveData;
        this.listener = listener;
    }

    @Override
    public final void onFailure(Call call, Throwable e) {
        // Both arms run identical steps, so a change to failure handling has to be made in each
        // arm to keep the variants consistent.
        switch (this.variant) {
            case 0:
                d.logApiFailure(call, e);
                // A canceled call stays silent unless the error is an InterruptedIOException,
                // which is reported as a failed request rather than as a timeout.
                if (call.isCanceled()) {
                    if (e instanceof InterruptedIOException) {
                        this.listener.onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                    return;
                } else if (e instanceof IOException) {
                    this.listener.onMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                    return;
                } else {
                    this.listener.onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
            default:
                d.logApiFailure(call, e);
                if (call.isCanceled()) {
                    if (e instanceof InterruptedIOException) {
                        this.listener.onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                        return;
                    }
                    return;
                } else if (e instanceof IOException) {
                    this.listener.onMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                    return;
                } else {
                    this.listener.onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.variant) {
            case 0:
                d.logApiResponse(call, response);
                int statusCode0 = response.code();
                // Any status other than exactly 200 is an error, so 201 or 204 also land here.
                // Mapping: 401, 403 and 500 give communication_error; 502 and 503 give
                // server_not_reachable; 504 gives response_timeout; any other code, e.g. 404,
                // gives info_request_failed.
                if (statusCode0 != 200) {
                    if (statusCode0 == 401 || statusCode0 == 403 || statusCode0 == 500) {
                        this.listener.onMessage(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    }
                    switch (statusCode0) {
                        case 502:
                        case 503:
                            this.listener.onMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            return;
                        case 504:
                            this.listener.onMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        default:
                            this.listener.onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                    }
                } else if (response.body() == null || ((JourneyResponse) response.body()).getJourneyData() == null) {
                    if (response.body() == null || ((JourneyResponse) response.body()).getResponseMessage().isEmpty()) {
                        return;
                    }
                    this.listener.onMessage(((ResponseMessage) ((JourneyResponse) response.body()).getResponseMessage().get(0)).getMessage());
                    return;
                } else {
                    JourneyData journeyData = ((JourneyResponse) response.body()).getJourneyData();
                    // setValue notifies active observers synchronously, so they already hold the
                    // journey when onComplete2 runs.
                    this.liveData.setValue(journeyData);
                    this.listener.onComplete2();
                    return;
                }
            default:
                d.logApiResponse(call, response);
                int statusCode1 = response.code();
                if (statusCode1 != 200) {
                    if (statusCode1 == 401 || statusCode1 == 403 || statusCode1 == 500) {
                        this.listener.onMessage(MahindraApplication.appContext.getString(R.string.communication_error));
                        return;
                    }
                    switch (statusCode1) {
                        case 502:
                        case 503:
                            this.listener.onMessage(MahindraApplication.appContext.getString(R.string.server_not_reachable));
                            return;
                        case 504:
                            this.listener.onMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
                            return;
                        default:
                            this.listener.onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                            return;
                    }
                } else if (response.body() == null || ((JourneyPlannedListResponse) response.body()).getDataModel() == null) {
                    if (response.body() == null || ((JourneyPlannedListResponse) response.body()).getResponseMessage().isEmpty()) {
                        return;
                    }
                    this.listener.onMessage(((ResponseMessage) ((JourneyPlannedListResponse) response.body()).getResponseMessage().get(0)).getMessage());
                    return;
                } else {
                    List<JourneyData> dataModel = ((JourneyPlannedListResponse) response.body()).getDataModel();
                    this.liveData.setValue(dataModel);
                    this.listener.onComplete2();
                    return;
                }
        }
    }
}

/*
 * Handles the Retrofit result of saving a journey. On success it publishes the save response,
 * signals completion to the summary screen, schedules a local alarm for the journey and queues a
 * follow-up request through the CallbackHandler, in that order. The variant fixed at construction
 * only decides where the alarm's journey id comes from. Failures and non-200 statuses become
 * localized messages with the same mapping the journey fetch callback uses.
 */
package com.torvirel.adrenox.journeyplanner.rest;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.d;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerSummaryActivity;
import com.torvirel.adrenox.journeyplanner.alarm.receiver.AlarmReceiver;
import com.torvirel.adrenox.journeyplanner.interfaces.StatusCallback;
import com.torvirel.adrenox.journeyplanner.models.AlarmData;
import com.torvirel.adrenox.journeyplanner.models.JourneyData;
import com.torvirel.adrenox.journeyplanner.models.SaveJourneyResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;
import java.io.InterruptedIOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SaveJourneyCallback implements Callback {
    /**
     * Passed to CallbackHandler.enqueueJourneyRequest after a successful save; no error path uses
     * it.
     */
    public final CallbackHandler controller;
    public final StatusCallback listener;
    /**
     * Receives the whole SaveJourneyResponse body, not just the journey id.
     */
    public final MutableLiveData liveData;
    // 0: the journey id comes from the save response; otherwise from the journey data
    public final int variant;
    /**
     * Supplies the alarm id and alarm time in both variants, and the journey id when variant is
     * non-zero. It is dereferenced outside the try block, so it must be non-null for a successful
     * save.
     */
    public final JourneyData journeyData;

    /**
     * The activity is stored as the StatusCallback, so JourneyPlannerSummaryActivity must
     * implement that interface; every message and the completion signal go back to that screen.
     */
    public SaveJourneyCallback(CallbackHandler handler, MutableLiveData liveData, JourneyPlannerSummaryActivity activity, JourneyData data, int variant) {
        this.variant = variant;
        this.controller = handler;
        this.liveData = liveData;
        this.listener = activity;
        this.journeyData = data;
    }

    @Override
    public final void onFailure(Call call, Throwable e) {
        switch (this.variant) {
            case 0:
                d.logApiFailure(call, e);
                // Canceled calls report nothing unless interrupted; for live calls an IOException
                // reads as a timeout and any other throwable as a failed request, the same in both
                // arms.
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
                // 401, 403 and 500 give communication_error; 502 and 503 give
                // server_not_reachable; 504 gives response_timeout; every other non-200 code, 201
                // included, gives info_request_failed.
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
                } else if (response.body() != null) {
                    this.liveData.setValue(response.body());
                    // The listener is notified before the alarm is set, so a scheduling problem
                    // never holds back the completion signal.
                    this.listener.onComplete2();
                    JourneyData journeyData = this.journeyData;
                    Integer alarmIdForAndroid = journeyData.getAlarmIdForAndroid();
                    Long alarmTime = journeyData.getAlarmTime();
                    // The server-assigned id is read before the try block, so a 200 body whose
                    // data model is null throws here and skips both the alarm and the enqueue.
                    String journeyid = ((SaveJourneyResponse) response.body()).getDataModel().getJourneyId();
                    CallbackHandler callbackHandler = this.controller;
                    // A null alarm id or time fails on unboxing inside this try, and that failure,
                    // like any thrown by scheduleAlarm, is caught so the enqueue below still runs.
                    // Example: a journey saved with no alarm time completes, gets no alarm and is
                    // still enqueued.
                    try {
                        AlarmReceiver.scheduleAlarm(MahindraApplication.getInstance().getBaseContext(), new AlarmData(alarmIdForAndroid.intValue(), alarmTime.longValue(), journeyid));
                    } catch (Exception e) {
                    }
                    // Runs after every successful save that gets past the id read, whether or not
                    // the alarm was scheduled.
                    CallbackHandler.enqueueJourneyRequest(callbackHandler);
                    return;
                } else {
                    this.listener.onMessage(MahindraApplication.appContext.getString(R.string.communication_error));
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
                } else if (response.body() != null) {
                    this.liveData.setValue(response.body());
                    this.listener.onComplete2();
                    JourneyData journeyData2 = this.journeyData;
                    Integer alarmIdForAndroid2 = journeyData2.getAlarmIdForAndroid();
                    Long alarmTime2 = journeyData2.getAlarmTime();
                    // Here the id comes from the stored journey, so the response's data model is
                    // never read and may be absent.
                    String journeyId = journeyData2.getJourneyId();
                    CallbackHandler callbackHandler2 = this.controller;
                    try {
                        AlarmReceiver.scheduleAlarm(MahindraApplication.getInstance().getBaseContext(), new AlarmData(alarmIdForAndroid2.intValue(), alarmTime2.longValue(), journeyId));
                    } catch (Exception e2) {
                    }
                    CallbackHandler.enqueueJourneyRequest(callbackHandler2);
                    return;
                } else {
                    this.listener.onMessage(MahindraApplication.appContext.getString(R.string.communication_error));
                    return;
                }
        }
    }
}

package com.bumptech.glide.manager;

import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.journeyplanner.alarm.receiver.AlarmReceiver;
import com.torvirel.adrenox.journeyplanner.models.AlarmData;
import com.torvirel.adrenox.journeyplanner.models.JourneyData;
import com.torvirel.adrenox.journeyplanner.models.JourneyPlannedListResponse;
import com.torvirel.adrenox.journeyplanner.room.AlarmDao;
import com.torvirel.adrenox.journeyplanner.room.AlarmEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App helper: the callback of the journey list that the home screen and the journey buttons
 * request. Every open journey whose reminder lies ahead gets its alarm set again (alarms don't
 * outlive a reinstall or a new sign-in) and kept in the alarm table of the handler's DAO; the
 * list itself is posted to the live data, null on failure.
 */
public final class PlannedJourneyListCallback implements Callback<JourneyPlannedListResponse> {
    public final CallbackHandler handler;
    public final MutableLiveData liveData;

    public PlannedJourneyListCallback(CallbackHandler handler, MutableLiveData liveData) {
        this.handler = handler;
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<JourneyPlannedListResponse> call, Response<JourneyPlannedListResponse> response) {
        JourneyPlannedListResponse body = response.body();
        if (response.isSuccessful() && body != null && body.getDataModel() != null) {
            long now = System.currentTimeMillis();
            for (JourneyData journey : body.getDataModel()) {
                Integer alarmId = journey.getAlarmIdForAndroid();
                Long alarmTime = journey.getAlarmTime();
                if (alarmId == null || alarmTime == null || alarmTime <= now || Boolean.TRUE.equals(journey.getJourneyCompleted())) {
                    continue;
                }
                AlarmReceiver.scheduleAlarm(MahindraApplication.appContext, new AlarmData(alarmId, alarmTime, journey.getJourneyId()));
                if (handler != null && handler.target instanceof AlarmDao) {
                    AlarmEntity entity = new AlarmEntity();
                    entity.alarmId = alarmId;
                    entity.journeyId = journey.getJourneyId();
                    entity.alarmTime = alarmTime;
                    try {
                        ((AlarmDao) handler.target).insert(entity);
                    } catch (RuntimeException ignored) {
                        // The alarm is set even when the table can't be written.
                    }
                }
            }
            liveData.postValue(body);
        } else {
            liveData.postValue(null);
        }
    }

    @Override
    public void onFailure(Call<JourneyPlannedListResponse> call, Throwable t) {
        liveData.postValue(null);
    }
}

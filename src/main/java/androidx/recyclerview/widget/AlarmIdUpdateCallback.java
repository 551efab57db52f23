package androidx.recyclerview.widget;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.journeyplanner.alarm.receiver.AlarmReceiver;
import com.torvirel.adrenox.journeyplanner.models.AlarmData;
import com.torvirel.adrenox.journeyplanner.models.UpdateAlarmData;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App helper: the callback of the journeys' alarm-id update (CallbackHandler.submitListRequest).
 * Once the server has taken the new Android alarm ids, each journey's alarm is set for the given
 * time under its new id; when the update fails no alarm is set, so the ids stay in step.
 */
public final class AlarmIdUpdateCallback implements Callback<ResponseBody> {
    public final ArrayList alarms;
    public final long alarmTime;

    public AlarmIdUpdateCallback(ArrayList alarms, long alarmTime) {
        this.alarms = alarms;
        this.alarmTime = alarmTime;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            return;
        }
        for (Object item : alarms) {
            UpdateAlarmData alarm = (UpdateAlarmData) item;
            if (alarm.getAlarmIdForAndroid() != null) {
                AlarmReceiver.scheduleAlarm(MahindraApplication.appContext,
                        new AlarmData(alarm.getAlarmIdForAndroid(), alarmTime, alarm.getJourneyId()));
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ListHelpers.logError(t);
    }
}

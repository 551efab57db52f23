package com.torvirel.adrenox.journeyplanner.alarm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvirel.adrenox.journeyplanner.models.AlarmData;
import com.torvirel.adrenox.journeyplanner.room.AlarmDatabase;
import com.torvirel.adrenox.journeyplanner.room.AlarmEntity;

import java.util.concurrent.Executors;

/**
 * A reboot clears the AlarmManager: the journey alarms kept in AlarmDatabase are set again, and
 * those whose time has passed are dropped.
 */
public class DeviceBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        PendingResult result = goAsync();
        Context app = context.getApplicationContext();
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                long now = System.currentTimeMillis();
                for (AlarmEntity alarm : AlarmDatabase.getInstance(app).alarmDao().getAll()) {
                    AlarmData alarmData = new AlarmData(alarm.alarmId, alarm.alarmTime, alarm.journeyId);
                    if (alarm.alarmTime > now) {
                        AlarmReceiver.scheduleAlarm(app, alarmData);
                    } else {
                        AlarmDatabase.getInstance(app).alarmDao().delete(alarm.alarmId);
                    }
                }
            } finally {
                result.finish();
            }
        });
    }
}

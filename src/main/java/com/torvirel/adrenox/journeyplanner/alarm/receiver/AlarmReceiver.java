package com.torvirel.adrenox.journeyplanner.alarm.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.crypto.tink.aead.StatusCallbackDispatcher;
import com.torvirel.adrenox.journeyplanner.models.AlarmData;
import com.torvirel.adrenox.journeyplanner.room.AlarmDatabase;
import com.torvirel.adrenox.journeyplanner.room.AlarmEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Journey start reminders. scheduleAlarm sets an AlarmManager alarm at the alarm time and keeps it in
 * AlarmDatabase; when it goes off, onReceive posts the reminder notification and starts the sound
 * (through StatusCallbackDispatcher's onSuccess, which opens AlarmActivity from the notification).
 */
public class AlarmReceiver extends BroadcastReceiver {

    /** How the notification shows the alarm time. */
    public final String dateFormat = "dd MMM yyyy, hh:mm aa";

    private static final ExecutorService DB_EXECUTOR = Executors.newSingleThreadExecutor();

    public static PendingIntent pendingIntent(Context context, AlarmData alarmData) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("alarmKey", alarmData);
        intent.putExtra("bundleAlarm", bundle);
        return PendingIntent.getBroadcast(context, alarmData.getAlarmId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void scheduleAlarm(Context context, AlarmData alarmData) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent operation = pendingIntent(context, alarmData);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmData.getAlarmTime(), operation);
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmData.getAlarmTime(), operation);
        }
        AlarmEntity alarm = new AlarmEntity();
        alarm.alarmId = alarmData.getAlarmId();
        alarm.journeyId = alarmData.getJourneyId();
        alarm.alarmTime = alarmData.getAlarmTime();
        Context app = context.getApplicationContext();
        DB_EXECUTOR.execute(() -> AlarmDatabase.getInstance(app).alarmDao().insert(alarm));
    }

    public static void cancelAlarm(Context context, AlarmData alarmData) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent(context, alarmData));
        Context app = context.getApplicationContext();
        int alarmId = alarmData.getAlarmId();
        DB_EXECUTOR.execute(() -> AlarmDatabase.getInstance(app).alarmDao().delete(alarmId));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getBundleExtra("bundleAlarm");
        AlarmData alarmData = bundle == null ? null : bundle.getParcelable("alarmKey");
        if (alarmData == null) {
            return;
        }
        PendingResult result = goAsync();
        Context app = context.getApplicationContext();
        int alarmId = alarmData.getAlarmId();
        DB_EXECUTOR.execute(() -> {
            AlarmDatabase.getInstance(app).alarmDao().delete(alarmId);
            result.finish();
        });
        new StatusCallbackDispatcher(context, alarmData, this, 0).onComplete2();
    }
}

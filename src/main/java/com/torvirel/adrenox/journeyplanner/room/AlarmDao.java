package com.torvirel.adrenox.journeyplanner.room;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the alarm_table of AlarmDatabase: one row per journey alarm that is set with the
 * AlarmManager, so that the alarms can be set again after a reboot.
 */
public final class AlarmDao {

    private final RoomDatabase database;

    public AlarmDao(RoomDatabase database) {
        this.database = database;
    }

    private SupportSQLiteDatabase db() {
        return database.getOpenHelper().getWritableDatabase();
    }

    /** Adds the alarm, or replaces the one with the same id. */
    public void insert(AlarmEntity alarm) {
        ContentValues values = new ContentValues();
        values.put("alarm_id", alarm.alarmId);
        values.put("journey_id", alarm.journeyId);
        values.put("alarm_time", alarm.alarmTime);
        db().insert("alarm_table", SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    public void delete(int alarmId) {
        db().delete("alarm_table", "alarm_id = ?", new Object[]{alarmId});
    }

    public List<AlarmEntity> getAll() {
        List<AlarmEntity> alarms = new ArrayList<>();
        try (Cursor cursor = db().query("SELECT alarm_id, journey_id, alarm_time FROM alarm_table")) {
            while (cursor.moveToNext()) {
                AlarmEntity alarm = new AlarmEntity();
                alarm.alarmId = cursor.getInt(0);
                alarm.journeyId = cursor.getString(1);
                alarm.alarmTime = cursor.getLong(2);
                alarms.add(alarm);
            }
        }
        return alarms;
    }
}

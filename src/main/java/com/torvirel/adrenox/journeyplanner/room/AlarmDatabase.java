/*
 * Provides one process-wide Room database that exposes the alarm DAO, created lazily under the
 * class lock and built from the application context.
 */
package com.torvirel.adrenox.journeyplanner.room;

import android.content.Context;

import androidx.room.RoomDatabase;


public abstract class AlarmDatabase extends RoomDatabase {

    public static AlarmDatabase instance;

    public abstract AlarmDao alarmDao();

    public static synchronized AlarmDatabase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context.getApplicationContext(),
                    AlarmDatabase.class, "alarms_db");
            // A schema version change drops and recreates alarms_db, losing stored alarms instead
            // of failing on open.
            builder.fallbackToDestructiveMigration();
            instance = (AlarmDatabase) builder.build();
        }
        return instance;
    }
}

package com.torvirel.adrenox.journeyplanner.room;

import android.content.Context;

import androidx.room.o;
import androidx.room.p;

import com.google.android.play.core.splitinstall.v;

public abstract class AlarmDatabase extends p {

    public static AlarmDatabase instance;

    public abstract AlarmDao alarmDao();

    /**
     * Synchronized so concurrent callers get one instance. The application context keeps the
     * static instance from holding an activity.
     */
    public static synchronized AlarmDatabase getInstance(Context context) {
        if (instance == null) {
            o builder = v.u(context.getApplicationContext(),
                    AlarmDatabase.class, "alarms_db");
            builder.j_2 = false;
            builder.k = true;
            instance = (AlarmDatabase) builder.a();
        }
        return instance;
    }
}

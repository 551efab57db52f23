package com.torvirel.adrenox.scheduledlinkdestinationsetting.room;

import android.content.Context;

import androidx.room.RoomDatabase;

/** The calendar events kept as destinations (table calender_events). */
public abstract class EventsDB extends RoomDatabase {

    public static EventsDB instance;

    public abstract CalendarEventsDao eventDao();

    public CalendarEventsDao calendarEventsDao() {
        return eventDao();
    }

    /** One instance for the whole app, on the application context. */
    public static synchronized EventsDB getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context.getApplicationContext(),
                    EventsDB.class, "events_db");
            builder.fallbackToDestructiveMigration();
            instance = (EventsDB) builder.build();
        }
        return instance;
    }
}

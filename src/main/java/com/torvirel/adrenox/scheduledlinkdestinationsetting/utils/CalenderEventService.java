/*
 * Keeps a CalendarEventObserver registered on the calendar events content URI while this started
 * service lives. onCreate sets the observer's context and DAO before registering it, because
 * onChange does nothing while either is null, and onDestroy unregisters it.
 */
package com.torvirel.adrenox.scheduledlinkdestinationsetting.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.provider.CalendarContract;

import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.EventsDB;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CalenderEventService extends Service {
    public CalendarEventObserver contentObserver = null;
    public Handler handler;

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            // A no-argument Handler binds to the thread running onCreate, which for a service is
            // the main thread, so onChange callbacks are posted there.
            handler = new Handler();
            Context applicationContext = getApplicationContext();
            CalendarEventObserver observer = new CalendarEventObserver(handler);
            observer.context = applicationContext;
            observer.eventDao = EventsDB.getInstance(applicationContext).calendarEventsDao();
            new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);
            contentObserver = observer;
            // Passing true for descendants also reports changes to URIs below the events URI, such
            // as the URI of a single event.
            getContentResolver().registerContentObserver(CalendarContract.Events.CONTENT_URI, true, contentObserver);
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public final void onDestroy() {
        if (contentObserver != null) {
            getContentResolver().unregisterContentObserver(contentObserver);
        }
        super.onDestroy();
    }


    @Override
    public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again with a null intent.
        return Service.START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }
}

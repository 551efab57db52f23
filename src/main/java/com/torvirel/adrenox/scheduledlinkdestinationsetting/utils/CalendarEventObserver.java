/*
 * Watches calendar changes and turns new calendar events that have a location into a system
 * notification. onChange acts only when context and eventDao are set and the "calendar-sync"
 * preference is true, and then hands this observer and the DAO to a DocumentDbTask.
 * checkCalendarEvents queries the calendar provider for events that start from today's local
 * midnight and drops those whose IDs are in the passed list. It then posts one of two
 * notifications. The "calendar-notify" preference holds the last thing notified, either an event
 * ID or a count string, so the same result is not posted twice in a row. Both notification methods
 * use channel "mahindra_rise_channel" and notification ID 1245, so each post replaces the previous
 * one.
 */
package com.torvirel.adrenox.scheduledlinkdestinationsetting.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.torvirel.adrenox.alerts.activity.NotificationActivity;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.documentwallet.room.roomquery.DocumentDbTask;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.Event;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.internal.platform.SharedHelpers;

public final class CalendarEventObserver extends ContentObserver {
    /**
     * Must be set before the observer is registered, because onChange returns early while it is
     * null and the other methods use it without a check.
     */
    public Context context;
    /**
     * Passed to the database task in onChange, which does nothing while this is null.
     */
    public CalendarEventsDao eventDao;

    public CalendarEventObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final boolean deliverSelfNotifications() {
        // Returning true asks for change notifications even when this observer is the one named as
        // the source of the change.
        return true;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        try {
            if (this.context == null) {
                return;
            }
            if (eventDao == null) {
                return;
            }
            // If reading the flag throws PreferenceNotFoundException, the catch below logs it and
            // no task runs, the same outcome as a false flag.
            if (!EncryptedPreferences.getInstance().getBoolean(MahindraApplication.appContext, "calendar-sync")) {
                return;
            }
            // onChange queries nothing itself; the work goes to DocumentDbTask together with this
            // observer and the DAO.
            DocumentDbTask dbTask = new DocumentDbTask(3, this, eventDao);
            dbTask.execute();
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * executedEvents is tested with contains against _id values read as strings, so it must hold
     * String IDs to match; a list holding "42" skips event 42, but an Integer 42 would not.
     */
    public final void checkCalendarEvents(ArrayList executedEvents) {
        // Setting the current local time to 00:00:00.000 makes the lower bound the start of today,
        // so events that began earlier today still qualify; at 15:30 the bound is today's midnight
        // in epoch milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A null location also fails the SQL test, because NULL <> '' is not true.
        String selectBookshelfQuery = "(( dtstart >= " + calendar.getTimeInMillis() + " ) AND (eventLocation <> ''))";


        // The sort clause carries "Limit 1" after "_id DESC", so the provider is asked only for
        // the matching row with the highest _id.
        Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.android.calendar/events"),
                new String[]{CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND, CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.EVENT_TIMEZONE},
                selectBookshelfQuery,
                null,
                "_id DESC Limit 1");
        ArrayList<Event> mEvents = new ArrayList<>();
        if (cursor != null) {
            // moveToFirst plus getCount passes visits each row once; on an empty cursor the loop
            // body never runs.
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                // The location is checked again in Java, where TextUtils.isEmpty also rejects
                // null, and IDs that are already handled are skipped.
                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION))) &&
                        !executedEvents.contains(cursor.getString(cursor.getColumnIndex(CalendarContract.Events._ID)))) {
                    mEvents.add(SharedHelpers.eventFromCursor(cursor));
                }
                cursor.moveToNext();
            }


            cursor.close();
        }

        try {
            // With exactly one new event, its ID is compared case-insensitively with the stored
            // marker, so repeated onChange calls for the same newest event post nothing.
            if (mEvents.size() == 1) {
                String notificationMessage = EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "calendar-notify");
                Event event = mEvents.get(0);
                if (!event.id.equalsIgnoreCase(notificationMessage)) {
                    try {
                        // The ID is stored before posting, and a failed write is only logged, so
                        // the notification still appears but may repeat on the next change.
                        EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "calendar-notify", event.id);
                    } catch (PreferenceNotFoundException e) {
                        e.printStackTrace();
                    }
                    showNewEventNotification(event.title, event.id, event.location);
                }
            } else if (mEvents.size() > 1) {
                // With several events the marker is the count plus a space; three events give "3
                // ", which also begins the message, and a later run with the same count posts
                // nothing even if the events differ.
                String notificationMessage1 = mEvents.size() + " ";
                if (!notificationMessage1.equalsIgnoreCase(EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "calendar-notify"))) {

                    try {
                        EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "calendar-notify", notificationMessage1);
                    } catch (PreferenceNotFoundException e) {
                        e.printStackTrace();
                    }
                    showCalendarNotification(notificationMessage1);
                }

            }
        } catch (PreferenceNotFoundException e) {
            // If reading the stored marker throws, both the put and the notification for that
            // branch are skipped.
            e.printStackTrace();
        }
    }


    /**
     * notificationMessage arrives as the count prefix from checkCalendarEvents, and the localized
     * text is appended to it, such as "3 " followed by the resource string.
     */
    public final void showCalendarNotification(String notificationMessage) {
        notificationMessage += context.getString(R.string.new_event_detected_from_calender);
        String notificationTitle = context.getString(R.string.new_event_detected);


        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "mahindra_rise_channel";
        String channelName = "MRV Notification";
        String channelDescription = "Nimbus Drive  channel for the notification";

        NotificationChannel mNotificationChannel = null;
        // Creating a channel whose ID already exists does not change its importance, lights or
        // vibration; only the name and description are updated, so these settings apply from the
        // first creation.
        mNotificationChannel = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_HIGH);

        mNotificationChannel.setDescription(channelDescription);
        mNotificationChannel.enableLights(true);
        mNotificationChannel.setLightColor(Color.RED);
        // The pattern waits 0 ms, vibrates for 1000 ms, pauses for 500 ms, then vibrates for 1000
        // ms.
        mNotificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
        mNotificationChannel.enableVibration(true);
        mNotificationChannel.setLockscreenVisibility(Notification.
                VISIBILITY_PUBLIC);
        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(mNotificationChannel);
        }
        // The same 1245 serves as the notify ID and the PendingIntent request code here and in
        // showNewEventNotification, so a new post replaces whichever calendar notification is
        // showing.
        int notificationIdA = Integer.parseInt("1245");
        String notificationID = "" + notificationIdA;

        Intent intent = new Intent(context, NotificationActivity.class);
        // These flags start NotificationActivity in a new task and clear any task it would
        // otherwise join.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("uniqueNotificationId", notificationID);
        // The cast picks the String overload, so the extra is present with a null value rather
        // than absent.
        intent.putExtra("alert Type", (String) null);
        intent.putExtra("alert_name", notificationTitle);
        // The action sets this intent apart from those built in showNewEventNotification, which
        // share its component and request code; intents that differ only in extras would resolve
        // to one PendingIntent.
        intent.setAction("CalenderEvent");

        // FLAG_UPDATE_CURRENT puts these extras into any matching existing PendingIntent, and
        // FLAG_IMMUTABLE stops whoever fires it from altering them.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                notificationIdA, intent, PendingIntent.FLAG_IMMUTABLE |
                        PendingIntent.FLAG_UPDATE_CURRENT);


        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder;


        builder = new NotificationCompat.Builder(context, channelId);

        builder.setSmallIcon(R.drawable.ic_mahindra_notification_icon);
        builder.setColor(MahindraApplication.getInstance().getResources().
                getColor(R.color.app_icon_color));
        builder.setContentTitle(notificationTitle);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // The big text style shows the whole message when the notification is expanded, not just
        // one truncated line.
        bigTextStyle.bigText(notificationMessage);
        builder.setStyle(bigTextStyle);
        builder.setContentText(notificationMessage);
        builder.setAutoCancel(true);
        builder.setShowWhen(true);
        builder.setContentIntent(contentIntent);
        // 2 is NotificationCompat.PRIORITY_MAX, which sets the rank on versions where channel
        // importance does not apply.
        builder.setPriority(2);
        builder.setSound(soundUri);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.mrv_icon_round));
        if (mNotificationManager != null) {
            mNotificationManager.notify(notificationIdA, builder.build());
        }
    }

    /**
     * The fixed "new event detected" string becomes the heading, title becomes the collapsed body
     * text, and eventLocation fills the expanded text.
     */
    public final void showNewEventNotification(String title, String id, String eventLocation) {
        String notificationMessage = context.getString(R.string.new_event_detected);
        String notificationTitle = title;

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "mahindra_rise_channel";
        // Here the channel name and description come from resources, unlike in
        // showCalendarNotification; both use one channel ID, so the method that ran last sets what
        // the system shows for the channel.
        String channelName = context.getString(R.string.mrv_notification);
        String channelDescription = context.getString(R.string.notification_des);

        NotificationChannel mNotificationChannel = null;
        mNotificationChannel = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_HIGH);

        mNotificationChannel.setDescription(channelDescription);
        mNotificationChannel.enableLights(true);
        mNotificationChannel.setLightColor(Color.RED);
        mNotificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
        mNotificationChannel.enableVibration(true);
        mNotificationChannel.setLockscreenVisibility(Notification.
                VISIBILITY_PUBLIC);
        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(mNotificationChannel);
        }
        int notificationIdA = Integer.parseInt("1245");
        String notificationID = "" + notificationIdA;


        // Three PendingIntents share the component and request code 1245, but their actions
        // (addToCar, gotoJourneyPlanner, cancel_alert) differ, so each stays separate and does not
        // overwrite the others' extras.
        Intent intentAddToCar = new Intent(context,
                NotificationActivity.class);
        intentAddToCar.putExtra("uniqueNotificationId", notificationID);
        intentAddToCar.putExtra("alert Type", (String) null);
        intentAddToCar.putExtra("alert_name", notificationMessage);
        intentAddToCar.putExtra("addToCarEventId", id);
        intentAddToCar.setAction("addToCar");
        PendingIntent addToCarContentIntent = PendingIntent.getActivity(context, Integer.parseInt(notificationID),
                intentAddToCar, PendingIntent.FLAG_IMMUTABLE |
                        PendingIntent.FLAG_UPDATE_CURRENT);


        Intent intentCreateJourney = new Intent(context,
                NotificationActivity.class);
        intentCreateJourney.putExtra("uniqueNotificationId", notificationID);
        intentCreateJourney.putExtra("alert Type", (String) null);
        intentCreateJourney.putExtra("alert_name", notificationMessage);
        intentCreateJourney.putExtra("addToCarEventId", id);
        // Only the journey intent carries the location, while all three carry the event ID under
        // addToCarEventId.
        intentCreateJourney.putExtra("eventLocation", eventLocation);
        intentCreateJourney.setAction("gotoJourneyPlanner");
        PendingIntent createJourneyContentIntent = PendingIntent.getActivity(context, Integer.parseInt(notificationID),
                intentCreateJourney, PendingIntent.FLAG_IMMUTABLE |
                        PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intentDismiss = new Intent(context,
                NotificationActivity.class);
        intentDismiss.putExtra("uniqueNotificationId", notificationID);
        intentDismiss.putExtra("alert Type", (String) null);
        intentDismiss.putExtra("alert_name", notificationMessage);
        intentDismiss.putExtra("addToCarEventId", id);
        intentDismiss.setAction("cancel_alert");
        PendingIntent dismissNotificationContentIntent = PendingIntent.getActivity(context, Integer.parseInt(notificationID),
                intentDismiss, PendingIntent.FLAG_IMMUTABLE |
                        PendingIntent.FLAG_UPDATE_CURRENT);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder;


        builder = new NotificationCompat.Builder(context, channelId);

        builder.setSmallIcon(R.drawable.ic_mahindra_notification_icon);
        builder.setColor(MahindraApplication.getInstance().getResources().
                getColor(R.color.app_icon_color));
        builder.setContentTitle(notificationMessage);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(eventLocation);
        builder.setStyle(bigTextStyle);
        builder.setContentText(notificationTitle);
        builder.setAutoCancel(true);
        builder.setShowWhen(true);
        // The three buttons share one system icon and differ only in label and PendingIntent.
        builder.addAction(android.R.drawable.ic_menu_add, context.getString(R.string.add_to_car), addToCarContentIntent);
        builder.addAction(android.R.drawable.ic_menu_add, context.getString(R.string.create_journey_), createJourneyContentIntent);
        builder.addAction(android.R.drawable.ic_menu_add, context.getString(R.string.sc_ignore), dismissNotificationContentIntent);
        builder.setPriority(2);
        builder.setSound(soundUri);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.mrv_icon_round));
        if (mNotificationManager != null) {
            mNotificationManager.notify(notificationIdA, builder.build());
        }
    }
}

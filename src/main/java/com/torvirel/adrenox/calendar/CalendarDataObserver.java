/*
 * Receives the results of the calendar screen's loads and applies them to the CalendarActivity it
 * holds, choosing what to do by type. Type 0 replaces the activity's day events and either shows
 * them or, when calendar sync is on, continues into loadScheduledEvents. Type 1 turns the keys of
 * a date map into marked days and rebuilds the calendar view. Any other type takes stored
 * scheduled rows and reads the device calendar for the selected day. It then copies vin, status
 * and addedToCar onto matching entries, merges the entries into the list and hands them to a
 * DatabaseTask.
 */
package com.torvirel.adrenox.calendar;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.obvara.calendar.views.EventsCalendar;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.Event;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.model.SaveEvent;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.rest.DatabaseTask;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.rest.EventRepository;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.CalendarEventsDao;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.room.EventsTable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance is created per load. type is fixed at construction and matches the CalendarCallback
 * mode, or is 2 from loadScheduledEvents.
 */
public final class CalendarDataObserver implements Observer {
    public final int type;
    public final CalendarActivity activity;

    public CalendarDataObserver(CalendarActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        CalendarActivity activity = this.activity;
        switch (this.type) {
            case 0:
                List list = (List) obj;
                activity.hideLoader();
                // The list is refilled in place, so the activity's own reference to it stays
                // valid.
                activity.events.clear();
                activity.events.addAll(list);
                try {
                    // With "calendar-sync" on, device calendar events are merged in before
                    // display. If the preference is missing, the list is refreshed without them.
                    if (EncryptedPreferences.getInstance().getBoolean(MahindraApplication.appContext, "calendar-sync")) {
                        activity.loadScheduledEvents();
                    } else {
                        activity.refreshEventList(activity.events);
                    }
                    return;
                } catch (PreferenceNotFoundException e) {
                    e.printStackTrace();
                    activity.refreshEventList(activity.events);
                    return;
                }
            case 1:
                Map map = (Map) obj;
                try {
                    // The array has one slot more than the number of keys. Keys whose parsed
                    // millis are not positive leave slots empty, so 3 keys with one unparsable
                    // give two Calendars followed by two nulls.
                    Calendar[] calendarArr = new Calendar[map.keySet().size() + 1];
                    int i3 = 0;
                    for (String str : (Set<String>) map.keySet()) {
                        long timeInMillis = com.bumptech.glide.AppHelpers.dateMillis(str);
                        if (timeInMillis > 0) {
                            Calendar instance = Calendar.getInstance();
                            instance.setTimeInMillis(timeInMillis);
                            calendarArr[i3] = instance;
                            i3++;
                        }
                    }
                    // The marks are static on EventsCalendar, so clearing first drops the previous
                    // range's marks before the new ones are added. build() is then called on the
                    // activity's calendar view.
                    EventsCalendar.clearEvents();
                    EventsCalendar.addEvents(calendarArr);
                    activity.binding.calendarView.build();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                List list2 = (List) obj;
                Calendar instance2 = Calendar.getInstance();
                instance2.setTimeInMillis(activity.selectedDate.getTimeInMillis());
                // The time of day is cleared, so the window starts at the selected day's midnight.
                instance2.set(Calendar.HOUR_OF_DAY, 0);
                instance2.set(Calendar.MINUTE, 0);
                instance2.set(Calendar.SECOND, 0);
                instance2.set(Calendar.MILLISECOND, 0);
                // Example: a selected day at 15:40 gives a window from that day's 00:00 to 00:00
                // of the next day.
                long timeInMillis2 = instance2.getTimeInMillis();
                Calendar instance3 = Calendar.getInstance();
                instance3.setTimeInMillis(timeInMillis2);
                // One day later gives the next midnight. Both bounds are inclusive, so an event
                // starting exactly then appears on both days.
                instance3.add(Calendar.DAY_OF_MONTH, 1);
                // Keeps only events that start in the window, have a non-empty location and are
                // not deleted, ordered by earliest start. The bounds are concatenated into the
                // selection as long values.
                Cursor query = activity.getContentResolver().query(Uri.parse("content://com.android.calendar/events"), new String[]{"_id", "title", "description", "dtstart", "dtend", "eventLocation", "eventTimezone"}, "( dtstart >= " + timeInMillis2 + " ) AND (dtstart <= " + instance3.getTimeInMillis() + ") AND (eventLocation <> '') AND (deleted  != 1) ", null, "dtstart ASC");
                ArrayList arrayList = new ArrayList();
                if (query != null) {
                    query.moveToFirst();
                    for (int i5 = 0; i5 < query.getCount(); i5++) {
                        // Location is checked again per row, and an empty or missing title is
                        // replaced with "No Name".
                        if (!TextUtils.isEmpty(query.getString(query.getColumnIndex("eventLocation")))) {
                            Event eventFromCursor = okhttp3.internal.platform.SharedHelpers.eventFromCursor(query);
                            String str2 = eventFromCursor.title;
                            if (str2 == null || str2.isEmpty()) {
                                str2 = "No Name";
                            }
                            arrayList.add(new EventsTable(eventFromCursor.id, str2, eventFromCursor.description, eventFromCursor.startDateTime, eventFromCursor.endDateTime, eventFromCursor.location, eventFromCursor.timeZone));
                        }
                        query.moveToNext();
                    }
                    query.close();
                    // For each stored row, every cursor entry with an equal calendarId takes that
                    // row's vin, status and addedToCar. equals is called on the stored id, so that
                    // id must not be null.
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        EventsTable eventsTable = (EventsTable) it.next();
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            EventsTable eventsTable2 = (EventsTable) it2.next();
                            if (eventsTable.calendarId.equals(eventsTable2.calendarId)) {
                                eventsTable2.vin = eventsTable.vin;
                                eventsTable2.status = eventsTable.status;
                                eventsTable2.addedToCar = eventsTable.addedToCar;
                            }
                        }
                    }
                }
                // This also runs when the query returned null, merging an empty list so the
                // current events are still sorted and shown.
                activity.mergeScheduledEvents(arrayList);
                if (arrayList.size() > 0) {
                    EventRepository eventRepository = (EventRepository) activity.scheduledLinkViewModel.apiClient.target;
                    // loadVin runs before the loop reads EventRepository.cachedVin.
                    EventRepository.loadVin();
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it3 = arrayList.iterator();
                    while (it3.hasNext()) {
                        EventsTable eventsTable3 = (EventsTable) it3.next();
                        SaveEvent saveEvent = new SaveEvent();
                        saveEvent.eventDateTime = eventsTable3.eventDateTime;
                        saveEvent.location = eventsTable3.pickupLocation;
                        saveEvent.eventName = eventsTable3.eventName;
                        saveEvent.vin = EventRepository.cachedVin;
                        arrayList2.add(saveEvent);
                    }
                    CalendarEventsDao calendarEventsDao = eventRepository.database;
                    // The cursor entries, now carrying the stored fields, go to DatabaseTask mode
                    // 2 without waiting for it to finish.
                    DatabaseTask databaseTask = new DatabaseTask(2);
                    databaseTask.database = calendarEventsDao;
                    databaseTask.execute(new List[]{arrayList});
                    return;
                }
                return;
        }
    }
}

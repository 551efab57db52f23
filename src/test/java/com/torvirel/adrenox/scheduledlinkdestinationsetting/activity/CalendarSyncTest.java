package com.torvirel.adrenox.scheduledlinkdestinationsetting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Address;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.ListView;

import com.evtetro.sdk.services.api.GeocoderTask;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.scheduledlinkdestinationsetting.utils.CalenderEventService;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.util.List;
import java.util.Locale;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Calendar sync: turning it on asks for the calendar and starts the scan; a new event with a location is announced,
// and one of the day's events is sent to the car as a destination.
@RunWith(RobolectricTestRunner.class)
public class CalendarSyncTest {
    private Backend backend;

    /** Tests only: the phone's calendar, holding one event an hour from now at a place. */
    public static class PhoneCalendar extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor events = new MatrixCursor(projection);
            long start = System.currentTimeMillis() + 3_600_000;
            events.addRow(new Object[]{"41", "Dentist", "Check-up", String.valueOf(start), String.valueOf(start + 1_800_000), "Indiranagar, Bengaluru", "Asia/Kolkata"});
            return events;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
        shadowOf(MahindraApplication.getInstance()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void turningSyncOnStartsTheScanThatAnnouncesANewEvent() throws Exception {
        // The journey planner settings' calendar row opens the settings.
        CalenderSettingActivity settings = Robolectric.buildActivity(CalenderSettingActivity.class).setup().get();
        Jobs.click(settings, R.id.switch_calendar_sync);
        assertTrue(EncryptedPreferences.getBoolean(MahindraApplication.appContext, "calendar-sync"));
        assertEquals(CalenderEventService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());

        Robolectric.buildService(CalenderEventService.class).create();
        settings.getContentResolver().notifyChange(CalendarContract.Events.CONTENT_URI, null);
        NotificationManager notifications = (NotificationManager) MahindraApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Jobs.await(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        assertEquals("Dentist", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.text"));
        assertEquals("41", EncryptedPreferences.getString(MahindraApplication.appContext, "calendar-notify"));
    }

    @Test
    public void oneOfTheDaysEventsIsSentToTheCar() throws Exception {
        Address place = new Address(Locale.ENGLISH);
        place.setLatitude(12.97);
        place.setLongitude(77.64);
        shadowOf(GeocoderTask.geocoder()).setFromLocation(List.of(place));
        // HomeActivity opens the events once the calendar permission (8) is granted.
        CalenderEventActivity screen = Robolectric.buildActivity(CalenderEventActivity.class).setup().get();
        ListView list = screen.eventList;
        assertEquals("Dentist, Indiranagar, Bengaluru", list.getAdapter().getItem(0));

        list.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.event_positiveButton).performClick();
        Jobs.await(() -> !backend.store.all("scheduledEvents").isEmpty());
        JsonObject saved = backend.store.all("scheduledEvents").get(0);
        assertEquals("Dentist", saved.get("title").getAsString());
        assertEquals("12.97,77.64", saved.get("latLng").getAsString());
        assertEquals("41", saved.get("eventId").getAsString());
    }

    @Test
    public void theSendToCarButtonSendsTheEvent() throws Exception {
        Address place = new Address(Locale.ENGLISH);
        place.setLatitude(12.97);
        place.setLongitude(77.64);
        shadowOf(GeocoderTask.geocoder()).setFromLocation(List.of(place));
        CalenderEventActivity screen = Robolectric.buildActivity(CalenderEventActivity.class).setup().get();
        screen.eventList.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_send_to_car).performClick();
        Jobs.await(() -> !backend.store.all("scheduledEvents").isEmpty());
    }
}

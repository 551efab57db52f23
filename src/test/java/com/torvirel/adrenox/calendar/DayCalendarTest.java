package com.torvirel.adrenox.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.alerts.activity.NotificationActivity;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.model.EventDM;
import com.torvirel.adrenox.common.network.HttpClientFactory;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannerCreateActivity;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The calendar shows the day's planned journeys and reminders, earliest first, and nothing from other days (the next
// day's arrow shows those);
// a pickup reminder tapped while the app isn't running opens it through the home.
@RunWith(RobolectricTestRunner.class)
public class DayCalendarTest {
    private Backend backend;
    private JsonObject user;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        user = Jobs.signIn(backend, 1);
        // Calendar access granted on the home screen turns calendar sync on.
        shadowOf(MahindraApplication.getInstance()).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        EncryptedPreferences.putBoolean(MahindraApplication.appContext, "calendar-sync", true);
    }

    private void reminder(String name, String departureTime) {
        JsonObject event = new JsonObject();
        event.add("userId", user.get("id"));
        event.addProperty("type", "REMINDER");
        event.addProperty("reminderEventName", name);
        event.addProperty("departureTime", departureTime);
        backend.store.insert("calendarEvents", event);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void todaysJourneyAndRemindersShow() throws Exception {
        String today = LocalDate.now().toString();
        reminder("Pay insurance", today + "T18:30:00");
        reminder("Service visit", LocalDate.now().plusDays(3) + "T10:00:00");
        JsonObject source = new JsonObject();
        source.addProperty("name", "Pune");
        JsonObject journey = new JsonObject();
        journey.add("userId", user.get("id"));
        journey.add("source", source);
        JsonObject destination = new JsonObject();
        destination.addProperty("name", "Mumbai");
        journey.add("destination", destination);
        journey.addProperty("startBy", java.sql.Timestamp.valueOf(today + " 07:15:00").getTime());
        backend.store.insert("journeys", journey);

        // As a saved journey opens it.
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class,
                new Intent(MahindraApplication.appContext, CalendarActivity.class)).setup().get();

        Jobs.await(() -> calendar.eventAdapter.getItemCount() > 0);
        List<String> shown = new ArrayList<>();
        for (Object event : (List<?>) calendar.eventAdapter.items) {
            EventDM day = (EventDM) event;
            shown.add(day.getType() + " " + (day.getReminderEventName() != null ? day.getReminderEventName() : day.getSource().getName()));
        }
        assertEquals(List.of("JOURNEY_PLANNER Pune", "REMINDER Pay insurance"), shown);
        Jobs.row(calendar.binding.eventsRecycler, 1); // both rows show on the screen
        for (int day = 0; day < 3; day++) { // each day's answer taken before the next touch: answers may come back in any order
            Jobs.touch(calendar.binding.nextDayImage);
            awaitAnswers();
        }
        Jobs.await(() -> calendar.eventAdapter.getItemCount() == 1
                && "Service visit".equals(((EventDM) ((List<?>) calendar.eventAdapter.items).get(0)).getReminderEventName()));
    }

    @Test
    public void aPickupReminderTappedWithTheAppClosedOpensTheCalendar() throws Exception {
        Intent tap = new Intent(MahindraApplication.appContext, NotificationActivity.class).setAction("NOTIFICATIONPICKUPREMINDER");
        Jobs.follow(Jobs.homeFromTap(tap, CVOwnerHomeScreenActivity.class), CalendarActivity.class);
        // the home's calls answered before the backend stops: a call failed by the stop showed its snackbar in the next test
        awaitAnswers();
    }

    /** Every call the app made is answered and its answer taken on the main thread. */
    private static void awaitAnswers() throws InterruptedException {
        Jobs.await(() -> HttpClientFactory.defaultClient.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void theAddSheetsJourneyCardOpensThePlanner() throws Exception {
        ActivityController<CalendarActivity> screen = Robolectric.buildActivity(CalendarActivity.class,
                new Intent(MahindraApplication.appContext, CalendarActivity.class)).setup();
        CalendarActivity calendar = screen.get();
        Jobs.touch(calendar.binding.titleBar.addIcon);
        Jobs.await(() -> calendar.newOptionPicker.dialog.isShowing());
        screen.pause().resume(); // the app sent to the background and back: the sheet stays
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calendar.newOptionPicker.dialog.isShowing());
        TextView journey = calendar.newOptionPicker.dialog.findViewById(R.id.bt_journey);
        assertEquals(calendar.getString(R.string.tbt_plan_journey), journey.getText().toString());
        Jobs.touch(journey);
        Jobs.follow(calendar, JourneyPlannerCreateActivity.class);
    }
}

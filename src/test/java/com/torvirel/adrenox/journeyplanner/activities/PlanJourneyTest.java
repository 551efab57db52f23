package com.torvirel.adrenox.journeyplanner.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.journeyplanner.alarm.receiver.AlarmReceiver;
import com.torvirel.adrenox.journeyplanner.models.Destination;
import com.torvirel.adrenox.journeyplanner.models.JourneyData;
import com.torvirel.adrenox.journeyplanner.models.Source;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.testing.Jobs;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

// Plan a journey: the summary's save stores it, schedules its start reminder, and the planned list shows it.
@RunWith(RobolectricTestRunner.class)
public class PlanJourneyTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aSavedJourneyIsRemindedAndListed() throws Exception {
        long start = System.currentTimeMillis() + 86_400_000L;
        // What the planner's openSummary hands on.
        JourneyData journey = new JourneyData();
        journey.setAlarmTime(start);
        journey.setStartBy(start);
        journey.setSource(new Source(18.52, 73.85, "Pune"));
        journey.setDestination(new Destination(19.07, 72.87, "Mumbai"));
        List<Waypoint> stops = new ArrayList<>(List.of(new Waypoint(18.52, 73.85, "Pune"), new Waypoint(19.07, 72.87, "Mumbai")));
        journey.setWaypoints(stops);
        journey.setDistance(148.0);
        journey.setTripDuration(10_800_000L);
        journey.setJourneyCompleted(false);
        Intent intent = new Intent(MahindraApplication.appContext, JourneyPlannerSummaryActivity.class)
                .putExtra("journeyRequestData", journey).putExtra("isStartOrReachBy", true).putExtra("isForJourneyUpdate", false);
        JourneyPlannerSummaryActivity summary = Robolectric.buildActivity(JourneyPlannerSummaryActivity.class, intent).setup().get();
        summary.binding.btnSaveJourney.performClick();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) summary.getSystemService(Context.ALARM_SERVICE));
        Jobs.await(() -> alarms.peekNextScheduledAlarm() != null);
        assertEquals(start, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());

        JourneyPlannedListActivity list = Robolectric.buildActivity(JourneyPlannedListActivity.class,
                new Intent(MahindraApplication.appContext, JourneyPlannedListActivity.class)).setup().get();
        Jobs.await(() -> list.journeys != null);
        assertEquals(1, list.journeys.size());
        assertEquals("Mumbai", ((JourneyData) list.journeys.get(0)).getDestination().getName());
        assertEquals(View.VISIBLE, list.binding.recyclerViewJPlannedList.getVisibility());
    }
}

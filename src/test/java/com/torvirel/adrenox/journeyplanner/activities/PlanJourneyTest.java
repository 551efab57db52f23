package com.torvirel.adrenox.journeyplanner.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Address;
import android.location.Location;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.sdk.services.api.GeocoderTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.thrillophilia.activities.MostVisitedPlacesListActivity;
import com.torvirel.adrenox.common.thrillophilia.activities.ThrillophiliaHomeActivity;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.journeyplanner.alarm.activity.AlarmActivity;
import com.torvirel.adrenox.journeyplanner.alarm.receiver.AlarmReceiver;
import com.torvirel.adrenox.journeyplanner.models.Destination;
import com.torvirel.adrenox.journeyplanner.models.JourneyData;
import com.torvirel.adrenox.journeyplanner.models.Source;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;
import com.torvirel.adrenox.routeandplace.activity.MapShowActivity;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// Plan a journey: attractions picked on its explore list and its more places, shown on the map, the summary's save stores
// them, schedules its start reminder, and the planned list shows it; edited and saved again it keeps them, until swiped away;
// one with a stop searched by name is planned from the map, viewed by its id and reassessed.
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
        shadowOf(GeocoderTask.geocoder()).setFromLocation(List.of());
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
        ActivityController<JourneyPlannerSummaryActivity> shown = Robolectric.buildActivity(JourneyPlannerSummaryActivity.class, intent).setup();
        JourneyPlannerSummaryActivity summary = shown.get();
        Jobs.touch(summary.binding.ivEditSchedule); // the reminder's time picker
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        ShadowDialog.getLatestDialog().dismiss();
        Jobs.touch(summary.binding.ivOfficialTrip);
        assertEquals("Official", summary.binding.tripTypeText.getText().toString());
        Jobs.touch(summary.binding.tripTypeText); // the types offered again
        assertEquals(View.VISIBLE, summary.binding.tripTypeBadge.getVisibility());
        for (String tour : new String[]{"name:'Gateway of India walk', latitude:18.922, longitude:72.8347", "name:'Karnala fort', latitude:18.8887, longitude:73.1149",
                "name:'Alibaug beach', latitude:18.6411, longitude:72.8722", "name:'Lonavala lakes', latitude:18.7537, longitude:73.4068"}) {
            backend.store.insert("tours", (JsonObject) JsonParser.parseString("{" + tour + ", rating:'4.5', images:{}, description:'Near'}"));
        }
        Jobs.touch(summary.binding.exploreText);
        ThrillophiliaHomeActivity explore = Jobs.follow(summary, ThrillophiliaHomeActivity.class);
        Jobs.await(() -> explore.adapter != null);
        Jobs.touch(Jobs.row(explore.recyclerView, 0).findViewById(R.id.ivSaveVisitedPlace)); // picked
        Jobs.touch(explore.binding.titleBar.textEditJourneyPlan); // Done
        assertTrue(explore.isFinishing());
        shadowOf(summary).receiveResult(explore.getIntent(), shadowOf(explore).getResultCode(), shadowOf(explore).getResultIntent());
        Jobs.await(() -> marked(summary, 18.922)); // the pick shows on the map
        // More places from the explore list, one picked there: its Done comes back to this summary (singleTop takes the
        // CLEAR_TOP Intent in onNewIntent, rather than a new summary without the journey).
        Jobs.touch(summary.binding.exploreText);
        ThrillophiliaHomeActivity again = Jobs.follow(summary, ThrillophiliaHomeActivity.class);
        Jobs.touch(Jobs.row(again.recyclerView, 3).findViewById(R.id.ivMorePlaces));
        MostVisitedPlacesListActivity more = Jobs.follow(again, MostVisitedPlacesListActivity.class);
        Jobs.touch(Jobs.row(more.recyclerView, 1).findViewById(R.id.ivSaveVisitedPlace));
        Jobs.touch(more.binding.titleBar.textEditJourneyPlan); // Done
        Intent back = shadowOf(more).getNextStartedActivity();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, summary.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        shown.newIntent(back);
        Jobs.await(() -> marked(summary, 18.922) && marked(summary, 18.8887));
        assertEquals(summary.getString(R.string.save), summary.binding.btnSaveJourney.getText().toString());
        Jobs.touch(summary.binding.btnSaveJourney);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) summary.getSystemService(Context.ALARM_SERVICE));
        Jobs.await(() -> alarms.peekNextScheduledAlarm() != null);
        assertEquals(start, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
        // The reminder that the alarm's notification opens shows the route and the alarm time, each in its view.
        AlarmActivity alarm = Robolectric.buildActivity(AlarmActivity.class, new Intent(MahindraApplication.appContext, AlarmActivity.class)
                .putExtra("bundleAlarm", shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getBundleExtra("bundleAlarm"))).setup().get();
        TextView route = alarm.findViewById(R.id.tv_alarm_header_title);
        Jobs.await(() -> route.getText().length() > 0);
        assertEquals("Pune - Mumbai", route.getText().toString());
        assertEquals(DateFormat.format(new AlarmReceiver().dateFormat, start).toString(),
                ((TextView) alarm.findViewById(R.id.tv_alarm_time_for_journey)).getText().toString());

        JourneyPlannedListActivity list = Robolectric.buildActivity(JourneyPlannedListActivity.class,
                new Intent(MahindraApplication.appContext, JourneyPlannedListActivity.class)).setup().get();
        Jobs.await(() -> list.journeys != null);
        assertEquals(1, list.journeys.size());
        assertEquals("Mumbai", ((JourneyData) list.journeys.get(0)).getDestination().getName());
        assertEquals("Official", backend.store.all("journeys").get(0).get("tripType").getAsString());
        assertEquals("Gateway of India walk", backend.store.all("journeys").get(0).getAsJsonArray("sightSeeing").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Karnala fort", backend.store.all("journeys").get(0).getAsJsonArray("sightSeeing").get(1).getAsJsonObject().get("name").getAsString());
        assertEquals(View.VISIBLE, list.binding.recyclerViewJPlannedList.getVisibility());

        // Opened from the list and edited, it is saved again with its stops.
        Jobs.touch(Jobs.row(list.binding.recyclerViewJPlannedList, 0));
        ViewJourneyPlanActivity view = Jobs.follow(list, ViewJourneyPlanActivity.class);
        Jobs.touch(view.binding.titleBar.textEditJourneyPlan); // Edit
        JourneyPlannerCreateActivity create = Jobs.follow(view, JourneyPlannerCreateActivity.class);
        Jobs.await(() -> !create.binding.timeView.getText().toString().isEmpty()); // the stored start, once routed
        Jobs.click(create, R.id.textView37); // Next
        JourneyPlannerSummaryActivity edited = Jobs.follow(create, JourneyPlannerSummaryActivity.class);
        Jobs.touch(edited.binding.btnSaveJourney);
        Jobs.await(edited::isFinishing);
        assertEquals(2, backend.store.all("journeys").get(0).getAsJsonArray("sightSeeing").size());

        // Swiped away and confirmed, it is deleted and the list is left empty.
        RecyclerView rows = list.binding.recyclerViewJPlannedList;
        new SwipeDeleteCallback(list, list, 4).onSwiped(rows.getChildViewHolder(Jobs.row(rows, 0)), ItemTouchHelper.LEFT);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Jobs.await(() -> list.journeys.isEmpty());
        assertEquals(0, backend.store.all("journeys").size());
        assertEquals(View.VISIBLE, list.binding.tvNoJourneyPlanFound.getVisibility());
    }

    @Test
    public void aJourneyWithAStopIsPlannedFromTheMapThenViewedByIdAndReassessed() throws Exception {
        JourneyPlannerCreateActivity create = planFromTheMap();
        Jobs.await(() -> create.tripDuration > 0); // the direct route
        long direct = create.tripDuration;
        Jobs.row(create.binding.waypointList, 0).findViewById(R.id.ivAddWayPoint).performClick();
        Intent searchStop = shadowOf(create).getNextStartedActivity();
        SearchPlaceAndPoiActivity search = Robolectric.buildActivity(SearchPlaceAndPoiActivity.class, searchStop).setup().get();
        Address found = new Address(Locale.ENGLISH); // what the geocoder finds by the name
        found.setFeatureName("Channapatna");
        found.setAddressLine(0, "Channapatna, Karnataka");
        found.setLatitude(12.6518);
        found.setLongitude(77.2086);
        shadowOf(GeocoderTask.geocoder()).setFromLocation(List.of(found));
        ((EditText) search.binding.searchBar.first).setText("Channapatna");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the search waits for typing to pause
        Jobs.row(search.binding.searchList, 0).performClick();
        shadowOf(create).receiveResult(searchStop, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Jobs.await(() -> create.tripDuration != direct); // the route through the stop
        Jobs.touch(create.binding.incrementView); // a day more
        assertEquals("02", create.binding.daysText.getText().toString());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        create.binding.timeView.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(6, 15);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(create.binding.timeView.getText().toString().isEmpty());
        Jobs.click(create, R.id.textView37); // Next
        JourneyPlannerSummaryActivity summary = Jobs.follow(create, JourneyPlannerSummaryActivity.class);
        summary.binding.btnSaveJourney.performClick();
        Jobs.await(() -> !backend.store.all("journeys").isEmpty());
        JsonObject saved = backend.store.all("journeys").get(0);
        assertEquals("Channapatna", saved.getAsJsonArray("waypoints").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(2, saved.get("days").getAsInt());

        // As the home opens a journey from its notification, by id.
        ActivityController<ViewJourneyPlanActivity> viewed = Robolectric.buildActivity(ViewJourneyPlanActivity.class,
                new Intent(MahindraApplication.appContext, ViewJourneyPlanActivity.class)
                        .putExtra("JourneyID", saved.get("journeyId").getAsString())).setup();
        ViewJourneyPlanActivity view = viewed.get();
        Jobs.await(() -> view.journeyData != null);
        assertEquals("Mysuru Palace", view.binding.endPointText.getText().toString());
        assertEquals(saved.get("distance").getAsString(), view.binding.distanceValue.getText().toString());
        // Its Start now, from the home while the view is open (REORDER_TO_FRONT): the new Intent is read, the maps app opened.
        viewed.newIntent(new Intent(MahindraApplication.appContext, ViewJourneyPlanActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra("JourneyID", saved.get("journeyId").getAsString()).putExtra("startGoogleNav", true));
        Jobs.await(() -> {
            for (Intent next; (next = shadowOf(view).getNextStartedActivity()) != null; ) if ("com.google.android.apps.maps".equals(next.getPackage())) return true;
            return false;
        });

        // As the home opens the list when the journey's reassessment is due.
        Robolectric.buildActivity(JourneyPlannedListActivity.class, new Intent(MahindraApplication.appContext, JourneyPlannedListActivity.class)
                .putExtra("JourneyID", saved.get("journeyId").getAsString()).putExtra("isJourenyReassess", true)).setup();
        Jobs.await(() -> saved.has("reassessment"));
        assertEquals(saved.get("startBy").getAsLong() + saved.get("tripDuration").getAsLong(),
                saved.getAsJsonObject("reassessment").get("currentEta").getAsLong());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xxhdpi")
    public void twoSavedPlacesPickedAsStopsShowAsWholeRowsAndOneIsDeleted() throws Exception {
        for (String[] place : new String[][]{{"Channapatna", "12.6518,77.2086"}, {"Maddur", "12.5840,77.0440"}}) {
            JsonObject saved = new JsonObject();
            saved.add("userId", backend.store.all("users").get(0).get("id"));
            saved.addProperty("locationName", place[0]);
            saved.addProperty("coordinates", place[1]);
            backend.store.insert("places", saved).addProperty("favLocId", saved.get("id").getAsString());
        }
        JourneyPlannerCreateActivity create = planFromTheMap();
        RecyclerView stops = create.binding.waypointList;
        for (int stop = 0; stop < 2; stop++) { // each stop's saved place picked by a touch on its name
            Jobs.touch(Jobs.row(stops, 0).findViewById(R.id.ivAddWayPoint));
            Intent searchStop = shadowOf(create).getNextStartedActivity();
            SearchPlaceAndPoiActivity search = Robolectric.buildActivity(SearchPlaceAndPoiActivity.class, searchStop).setup().get();
            Jobs.await(() -> search.places != null);
            Jobs.touch(Jobs.row(search.binding.placesList, stop).findViewById(R.id.tvSavedPlaceName));
            shadowOf(create).receiveResult(searchStop, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        }
        View[] rows = new View[4];
        for (int i = 0; i < 4; i++) {
            rows[i] = Jobs.row(stops, i);
            assertTrue("row " + i + " shows whole", rows[i].getTop() >= 0 && rows[i].getBottom() <= stops.getHeight());
        }
        assertEquals("Channapatna", ((TextView) rows[1].findViewById(R.id.tvMiddlePointName)).getText().toString());
        assertEquals("Maddur", ((TextView) rows[2].findViewById(R.id.tvMiddlePointName)).getText().toString());
        assertNull(rows[1].findViewById(R.id.tvStartPointName)); // a stop's name shows once
        assertNull(rows[1].findViewById(R.id.tvEndPointName));

        Jobs.touch(rows[1].findViewById(R.id.ivMiddleWayPointDelete));
        assertEquals(3, create.waypoints.size());
        assertEquals("Maddur", create.waypoints.get(1).getName());
    }

    @Test
    public void savedHomeAndOfficeListFirstInThatOrder() throws Exception {
        for (String name : new String[]{"Office", "Home"}) {
            JsonObject saved = new JsonObject();
            saved.add("userId", backend.store.all("users").get(0).get("id"));
            saved.addProperty("locationName", name);
            saved.addProperty("coordinates", "12.6518,77.2086");
            backend.store.insert("places", saved).addProperty("favLocId", saved.get("id").getAsString());
        }
        JourneyPlannerCreateActivity create = planFromTheMap();
        Jobs.touch(Jobs.row(create.binding.waypointList, 0).findViewById(R.id.ivAddWayPoint));
        SearchPlaceAndPoiActivity search = Robolectric.buildActivity(SearchPlaceAndPoiActivity.class, shadowOf(create).getNextStartedActivity()).setup().get();
        Jobs.await(() -> search.places != null);
        assertEquals("Home", ((TextView) Jobs.row(search.binding.placesList, 0).findViewById(R.id.tvSavedPlaceName)).getText().toString());
        assertEquals("Office", ((TextView) Jobs.row(search.binding.placesList, 1).findViewById(R.id.tvSavedPlaceName)).getText().toString());
    }

    /** A marker at the latitude shows on the summary's map. */
    private static boolean marked(JourneyPlannerSummaryActivity summary, double latitude) {
        return summary.mapFragment3.evtetroMap.getMarkers().stream().anyMatch(m -> m.getPosition().getLatitude() == latitude);
    }

    /** The map as the saved-places list opens it, where the user stands; its Plan journey tapped. */
    private static JourneyPlannerCreateActivity planFromTheMap() {
        MapShowActivity map = Robolectric.buildActivity(MapShowActivity.class, new Intent(MahindraApplication.appContext, MapShowActivity.class)
                .putExtra("coordinates", "12.3052,76.6552").putExtra("locName", "Mysuru Palace").putExtra("pointName", "Mysuru")).setup().get();
        Location fix = new Location("gps");
        fix.setLatitude(12.9352);
        fix.setLongitude(77.6245);
        map.onLocationChanged(fix);
        Jobs.click(map, R.id.tbt_btn_plan_journey);
        return Jobs.follow(map, JourneyPlannerCreateActivity.class);
    }
}

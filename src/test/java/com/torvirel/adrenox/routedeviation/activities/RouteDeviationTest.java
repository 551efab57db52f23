package com.torvirel.adrenox.routedeviation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.routedeviation.fragment.SelectRouteDeviationDaysBottomSheetFragment;
import com.torvirel.adrenox.routedeviation.model.Datum;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Route deviation: the car's saved routes are listed; one opens with its days, which are changed and kept, and its route shows on the map;
// a route kept for every day opens its days with all seven ticked.
@RunWith(RobolectricTestRunner.class)
public class RouteDeviationTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject user = Jobs.signIn(backend, 1);
        route(user, "MA1VIN001", "Home@Office");
        route(user, "OTHERVIN", "Gym@Home");
    }

    private void route(JsonObject user, String vin, String name) {
        JsonObject route = JsonParser.parseString("{pointsName:'Baner, Pune@Hinjewadi, Pune',latitudeLongitudes:'{1:\"18.56,73.78\",3:\"18.59,73.73\"}',"
                + "generatedRoute:'18.56,73.78,18.575,73.75,18.59,73.73',actualDistance:'9.5',isAlertEnabled:1,days:'MON,WED',createdDate:'2026-12-01T09:00:00'}").getAsJsonObject();
        route.add("userId", user.get("id"));
        route.addProperty("vid", vin);
        route.addProperty("tripName", name);
        backend.store.insert("routes", route).addProperty("tripDetailsId", route.get("id").getAsString());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aSavedRouteGetsItsDaysAndShowsOnTheMap() throws Exception {
        // The alert configuration screen's "Route deviation" entry.
        Intent intent = new Intent(MahindraApplication.appContext, RouteDeviationConfigurationListActivity.class).putExtra("vin", "MA1VIN001");
        RouteDeviationConfigurationListActivity list = Robolectric.buildActivity(RouteDeviationConfigurationListActivity.class, intent).setup().get();
        View row = Jobs.row(list.findViewById(R.id.rv_route_deviation), 0);
        assertEquals("Home@Office", ((TextView) row.findViewById(R.id.tv_route_name)).getText().toString());
        assertEquals(1, list.adapter.getItemCount());

        row.performClick();
        RouteDeviationConfigurationAddAndEditActivity edit = Jobs.follow(list, RouteDeviationConfigurationAddAndEditActivity.class);
        assertEquals("MON,WED", edit.daysText.getText().toString());
        Jobs.await(() -> !edit.loader.showing); // the route's path has come
        Dialog days = days(edit).getDialog();
        days.findViewById(R.id.day_fri).performClick();
        days.findViewById(R.id.select_days_btn_done).performClick();
        assertEquals("Mon, Wed, Fri", edit.daysText.getText().toString());
        Jobs.await(() -> "Mon, Wed, Fri".equals(backend.store.all("routes").get(0).get("days").getAsString()));
        // Saved, the screen opens the route list anew (naming no car): it shows the user's routes, this one with its days.
        list = saved(edit);
        row = Jobs.row(list.findViewById(R.id.rv_route_deviation), 0);
        assertEquals("Home@Office", ((TextView) row.findViewById(R.id.tv_route_name)).getText().toString());
        assertEquals("Mon, Wed, Fri", ((Datum) list.deviationItems.get(0)).getDays());
        row.performClick();
        RouteDeviationConfigurationAddAndEditActivity again = Jobs.follow(list, RouteDeviationConfigurationAddAndEditActivity.class);
        assertEquals("Mon, Wed, Fri", again.daysText.getText().toString());

        // Every day, saved: the next edit's days sheet starts with all seven ticked.
        Jobs.await(() -> !again.loader.showing);
        days = days(again).getDialog();
        days.findViewById(R.id.tv_everyday).performClick();
        days.findViewById(R.id.select_days_btn_done).performClick();
        list = saved(again);
        row = Jobs.row(list.findViewById(R.id.rv_route_deviation), 0);
        row.performClick();
        assertTrue(days(Jobs.follow(list, RouteDeviationConfigurationAddAndEditActivity.class)).allDaysSelected);

        row.findViewById(R.id.tv_view_route).performClick();
        RouteDeviationNavigationActivity shown = Jobs.follow(list, RouteDeviationNavigationActivity.class);
        Jobs.await(() -> shown.destinationText.length() > 0);
        assertEquals("Home", shown.sourceText.getText().toString());
        assertEquals("Office", shown.destinationText.getText().toString());
        assertEquals("9 " + shown.getString(R.string.poi_km), shown.distanceText.getText().toString());
    }

    private static SelectRouteDeviationDaysBottomSheetFragment days(RouteDeviationConfigurationAddAndEditActivity edit) throws InterruptedException {
        edit.daysText.performClick();
        Jobs.await(() -> edit.getSupportFragmentManager().findFragmentByTag("SelectDays") != null);
        return (SelectRouteDeviationDaysBottomSheetFragment) edit.getSupportFragmentManager().findFragmentByTag("SelectDays");
    }

    /** The route list that a save opens once its alert has shown. */
    private static RouteDeviationConfigurationListActivity saved(RouteDeviationConfigurationAddAndEditActivity edit) throws InterruptedException {
        Jobs.await(() -> shadowOf(edit).peekNextStartedActivity() != null);
        return Jobs.follow(edit, RouteDeviationConfigurationListActivity.class);
    }
}

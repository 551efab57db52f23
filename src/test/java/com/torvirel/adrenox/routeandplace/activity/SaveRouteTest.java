package com.torvirel.adrenox.routeandplace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.journeyplanner.models.PlaceObject;
import com.torvirel.adrenox.routeandplace.fragment.RoutesFragment;
import com.torvirel.adrenox.routeandplace.fragment.SaveRoutesWithWayPointsBottomSheetFragments;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// Save a route with stops: it is listed under saved routes, viewed on the map, sent to the car and deleted; "+" adds
// more.
@RunWith(RobolectricTestRunner.class)
public class SaveRouteTest {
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
    @Config(qualifiers = "w360dp-h760dp-xxhdpi")
    public void aRouteWithStopsIsListedViewedSentAndDeleted() throws Exception {
        ActivityController<RouteAndPlaceActivity> controller = Robolectric.buildActivity(RouteAndPlaceActivity.class,
                new Intent(MahindraApplication.appContext, RouteAndPlaceActivity.class)).setup();
        RouteAndPlaceActivity saved = controller.get();
        saved.tabLayout.getTabAt(1).select();
        RoutesFragment routes = (RoutesFragment) saved.getSupportFragmentManager().getFragments().get(1);
        routes.routeAndPlaceImage.performClick();
        CreateEditRouteActivity create = Jobs.follow(saved, CreateEditRouteActivity.class);
        pick(create, 0, R.id.tvStartPointName, 1, new PlaceObject("Hebbal", 13.035, 77.597, "Hebbal, Bengaluru"));
        pick(create, 1, R.id.tvEndPointName, 3, new PlaceObject("Electronic City", 12.845, 77.660, "Electronic City, Bengaluru"));
        pick(create, 0, R.id.ivAddWayPoint, 2, new PlaceObject("MG Road", 12.975, 77.606, "MG Road, Bengaluru"));
        pick(create, 0, R.id.ivAddWayPoint, 2, new PlaceObject("Silk Board", 12.917, 77.623, "Silk Board, Bengaluru"));
        Jobs.await(() -> create.routeLatLongList.size() == 6); // the line through both stops (it holds each end twice)
        assertEquals(create.getString(R.string.next), create.binding.nextButton.getText().toString());
        Jobs.touch(create.binding.nextButton);
        SaveRoutesWithWayPointsBottomSheetFragments sheet = (SaveRoutesWithWayPointsBottomSheetFragments) create.getSupportFragmentManager().findFragmentByTag("SaveRoute");
        View end = Jobs.row(sheet.waypointsList, 3); // the start, both stops and the end show
        assertTrue("the end row is on screen", Jobs.top(end) + end.getHeight() <= end.getRootView().getHeight());
        assertNull(Jobs.row(sheet.waypointsList, 1).findViewById(R.id.tvStartPointName)); // a stop's name shows once
        sheet.saveButton.performClick();
        Jobs.await(create::isFinishing);
        JsonObject route = backend.store.all("routes").get(0);
        assertEquals("Hebbal@MG Road@Silk Board@Electronic City", route.get("tripName").getAsString());

        controller.pause().resume();
        Jobs.await(() -> routes.routesAdapter != null);
        View row = Jobs.row(routes.routesRecyclerView, 0);
        assertEquals("with 2 pit stop", ((TextView) row.findViewById(R.id.tvPitStops)).getText().toString());
        row.findViewById(R.id.tv_viewRoute).performClick();
        ViewRoutesActivity view = Jobs.follow(saved, ViewRoutesActivity.class);
        Jobs.await(() -> route.get("generatedRoute").getAsString().equals(view.generatedRoute));
        assertEquals("Hebbal", ((TextView) view.findViewById(R.id.tvSource)).getText().toString());
        assertEquals("Electronic City", ((TextView) view.findViewById(R.id.tvDest)).getText().toString());

        Jobs.click(view, R.id.saveroute_btn_send_to_car);
        Jobs.await(() -> !backend.store.all("pushes").isEmpty());
        assertEquals(route.get("latitudeLongitudes"), backend.store.all("pushes").get(0).get("latitudeLongitudes"));

        RecyclerView.ViewHolder holder = routes.routesRecyclerView.findViewHolderForAdapterPosition(0);
        new SwipeDeleteCallback(routes, saved, 7).onSwiped(holder, ItemTouchHelper.LEFT);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Jobs.await(() -> routes.noRouteText.getVisibility() == View.VISIBLE);
        assertEquals(0, backend.store.all("routes").size());

        // The title bar's "+" adds a route to the empty list, then a second beside it.
        addByPlus(controller, new PlaceObject("Yelahanka", 13.100, 77.596, "Yelahanka, Bengaluru"));
        Jobs.await(() -> routes.routesAdapter.getItemCount() == 1);
        addByPlus(controller, new PlaceObject("Whitefield", 12.970, 77.750, "Whitefield, Bengaluru"));
        Jobs.await(() -> routes.routesAdapter.getItemCount() == 2);
        assertEquals(2, backend.store.all("routes").size());
    }

    /** "+" touched on the routes tab, a route from Hebbal to the place saved, and the tab shown again. */
    private static void addByPlus(ActivityController<RouteAndPlaceActivity> controller, PlaceObject end) throws InterruptedException {
        Jobs.touch(controller.get().titleBar.addIcon);
        CreateEditRouteActivity create = Jobs.follow(controller.get(), CreateEditRouteActivity.class);
        pick(create, 0, R.id.tvStartPointName, 1, new PlaceObject("Hebbal", 13.035, 77.597, "Hebbal, Bengaluru"));
        pick(create, 1, R.id.tvEndPointName, 3, end);
        Jobs.await(() -> create.routeLatLongList.size() == 4);
        Jobs.touch(create.binding.nextButton);
        ((SaveRoutesWithWayPointsBottomSheetFragments) create.getSupportFragmentManager().findFragmentByTag("SaveRoute")).saveButton.performClick();
        Jobs.await(create::isFinishing);
        controller.pause().resume();
    }

    @Test
    public void everySavedRouteShows() throws Exception {
        for (String name : new String[] {"Hebbal@Electronic City", "Baner@Hinjewadi"}) {
            JsonObject route = JsonParser.parseString("{pointsName:'A@B', latitudeLongitudes:'{1:\"13.035,77.597\",3:\"12.845,77.66\"}',"
                    + " actualDistance:'24', createdDate:'2026-12-01T09:00:00'}").getAsJsonObject();
            route.addProperty("tripName", name);
            route.add("userId", backend.store.all("users").get(0).get("id"));
            backend.store.insert("routes", route).addProperty("tripDetailsId", route.get("id").getAsString());
        }
        RouteAndPlaceActivity saved = Robolectric.buildActivity(RouteAndPlaceActivity.class,
                new Intent(MahindraApplication.appContext, RouteAndPlaceActivity.class)).setup().get();
        saved.tabLayout.getTabAt(1).select();
        RoutesFragment routes = (RoutesFragment) saved.getSupportFragmentManager().getFragments().get(1);
        Jobs.await(() -> routes.routesAdapter != null);
        assertEquals("Baner - Hinjewadi",
                ((TextView) Jobs.row(routes.routesRecyclerView, 1).findViewById(R.id.tvSourceDestLoc)).getText().toString());
    }

    /** Clicks the point's field in the stop list and answers as the place search does with its pick. */
    private static void pick(CreateEditRouteActivity screen, int row, int field, int resultCode, PlaceObject place)
            throws InterruptedException {
        Jobs.row(screen.binding.routeRecycler, row).findViewById(field).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(search, resultCode, new Intent().putExtra("placeObject", place));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

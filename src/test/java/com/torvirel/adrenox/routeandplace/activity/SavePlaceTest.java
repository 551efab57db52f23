package com.torvirel.adrenox.routeandplace.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.GeocoderTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.routeandplace.fragment.PlacesFragment;
import com.torvirel.adrenox.routeandplace.fragment.RoutesAndPlaceMenuBottomSheet;
import com.torvirel.adrenox.routeandplace.fragment.SaveRoutesAndPlacesBottomSheetFragment;
import com.torvirel.adrenox.routeandplace.response.DateList;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// Save a place: a long press on the map finds its address, the user names it, and it shows in saved places,
// whose menu shows it on the map or renames it.
@RunWith(RobolectricTestRunner.class)
public class SavePlaceTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList", JsonParser.parseString("[{vin:'MA1VIN001'}]"));
        EncryptedPreferences.putString(MahindraApplication.appContext, "vin", "MA1VIN001");
    }

    @After
    public void stopBackend() throws Exception {
        shadowOf(GeocoderTask.geocoder()).setFromLocation(List.of());
        backend.stop();
    }

    @Test
    public void aNamedPlaceShowsInSavedPlaces() throws Exception {
        ActivityController<RouteAndPlaceActivity> saved = Robolectric.buildActivity(RouteAndPlaceActivity.class,
                new Intent(MahindraApplication.appContext, RouteAndPlaceActivity.class)).setup();
        Jobs.await(() -> MahindraApplication.getInstance().placesLoaded);
        Jobs.click(saved.get(), R.id.img_add);
        ActivityController<RouteAndPlaceNavigationActivity> adding = Robolectric.buildActivity(RouteAndPlaceNavigationActivity.class,
                shadowOf(saved.get()).getNextStartedActivity()).setup();
        RouteAndPlaceNavigationActivity add = adding.get();

        Address address = new Address(Locale.ENGLISH);
        address.setFeatureName("Shivaji Nagar");
        address.setAddressLine(0, "Shivaji Nagar, Pune, Maharashtra");
        address.setLocality("Pune");
        address.setLatitude(18.53);
        address.setLongitude(73.85);
        shadowOf(GeocoderTask.geocoder()).setFromLocation(List.of(address));
        add.mapFragment.onMapLongClick(new LatLng(18.53, 73.85));
        Jobs.await(() -> add.findViewById(R.id.place_content).getVisibility() == View.VISIBLE);
        Jobs.click(add, R.id.btnPlaceSave);
        shadowOf(Looper.getMainLooper()).idle();
        // The phone turns while the sheet shows: the screen and its sheet are made anew.
        RouteAndPlaceNavigationActivity turned = adding.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        SaveRoutesAndPlacesBottomSheetFragment sheet =
                (SaveRoutesAndPlacesBottomSheetFragment) turned.getSupportFragmentManager().findFragmentByTag("SaveRoute");
        sheet.endLocationEdit.setText("Office");
        sheet.sheetView.findViewById(R.id.button_save_route).performClick();
        Jobs.await(() -> !backend.store.all("places").isEmpty());

        saved.pause().resume();
        PlacesFragment places = (PlacesFragment) saved.get().getSupportFragmentManager().getFragments().get(0);
        Jobs.await(() -> places.places != null);
        DateList place = (DateList) places.places.get(0);
        assertEquals("Office", place.getLocationName());
        assertEquals("18.53,73.85", place.getCoordinates());
        assertEquals(View.VISIBLE, places.placesList.getVisibility());

        // The row's menu shows the place on the map.
        Jobs.row(menu(saved.get(), places), 0).performClick();
        MapShowActivity map = Jobs.follow(saved.get(), MapShowActivity.class);
        assertEquals("Office", map.getIntent().getStringExtra("locName"));
    }

    @Test
    public void theMenuRenamesASavedPlace() throws Exception {
        JsonObject saved = new JsonObject();
        saved.add("userId", backend.store.all("users").get(0).get("id"));
        saved.addProperty("locationName", "Office");
        saved.addProperty("coordinates", "18.53,73.85");
        saved.addProperty("pointsName", "Shivaji Nagar, Pune");
        backend.store.insert("places", saved).addProperty("favLocId", saved.get("id").getAsString());
        RouteAndPlaceActivity screen = Robolectric.buildActivity(RouteAndPlaceActivity.class,
                new Intent(MahindraApplication.appContext, RouteAndPlaceActivity.class)).setup().get();
        PlacesFragment places = (PlacesFragment) screen.getSupportFragmentManager().getFragments().get(0);
        Jobs.await(() -> places.places != null);

        RecyclerView menu = menu(screen, places);
        assertEquals(screen.getString(R.string.menu_share),
                ((TextView) Jobs.row(menu, 2).findViewById(R.id.display_text_name)).getText().toString());
        Jobs.row(menu, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SaveRoutesAndPlacesBottomSheetFragment rename =
                (SaveRoutesAndPlacesBottomSheetFragment) screen.getSupportFragmentManager().findFragmentByTag("SaveRoute");
        rename.endLocationEdit.setText("Work");
        rename.sheetView.findViewById(R.id.button_save_route).performClick();
        Jobs.await(() -> "Work".equals(((DateList) places.places.get(0)).getLocationName()));
        assertEquals("Work", saved.get("locationName").getAsString());
    }

    @Test
    public void everySavedPlaceShows() throws Exception {
        place("Office");
        place("Gym");
        place("Home");
        RouteAndPlaceActivity screen = Robolectric.buildActivity(RouteAndPlaceActivity.class,
                new Intent(MahindraApplication.appContext, RouteAndPlaceActivity.class)).setup().get();
        PlacesFragment places = (PlacesFragment) screen.getSupportFragmentManager().getFragments().get(0);
        Jobs.await(() -> places.places != null);
        assertEquals("Home", ((TextView) Jobs.row(places.placesList, 2).findViewById(R.id.tv_start_loc)).getText().toString());
    }

    @Test
    public void aSwipedPlaceIsDeletedAndAFailedDeleteSaysSo() throws Exception {
        place("Office");
        JsonObject gym = place("Gym");
        RouteAndPlaceActivity screen = Robolectric.buildActivity(RouteAndPlaceActivity.class,
                new Intent(MahindraApplication.appContext, RouteAndPlaceActivity.class)).setup().get();
        PlacesFragment places = (PlacesFragment) screen.getSupportFragmentManager().getFragments().get(0);

        swipeAndConfirm(screen, places);
        Jobs.await(() -> places.places.size() == 1);
        assertEquals(List.of(gym), backend.store.all("places"));

        // Deleted meanwhile elsewhere: the server refuses, the row stays and the screen says why.
        backend.store.delete("places", gym.get("id").getAsLong());
        swipeAndConfirm(screen, places);
        Jobs.await(() -> screen.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(screen.getString(R.string.info_request_failed),
                ((TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(1, places.places.size());
    }

    private JsonObject place(String name) {
        JsonObject place = new JsonObject();
        place.add("userId", backend.store.all("users").get(0).get("id"));
        place.addProperty("locationName", name);
        place.addProperty("coordinates", "18.53,73.85");
        backend.store.insert("places", place).addProperty("favLocId", place.get("id").getAsString());
        return place;
    }

    /** Swipes the first place row away and confirms the delete. */
    private static void swipeAndConfirm(RouteAndPlaceActivity screen, PlacesFragment places) throws InterruptedException {
        new SwipeDeleteCallback(places, screen, 6)
                .onSwiped(places.placesList.getChildViewHolder(Jobs.row(places.placesList, 0)), ItemTouchHelper.LEFT);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    }

    /** Opens the first place's menu and gives its list (rows: 0 show in map, 1 edit, 2 share). */
    private static RecyclerView menu(RouteAndPlaceActivity screen, PlacesFragment places) throws InterruptedException {
        Jobs.row(places.placesList, 0).findViewById(R.id.iv_place_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((RoutesAndPlaceMenuBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("RoutePlace")).menuList;
    }
}

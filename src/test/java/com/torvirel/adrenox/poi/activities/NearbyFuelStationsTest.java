package com.torvirel.adrenox.poi.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.journeyplanner.activities.SearchPlaceAndPoiActivity;
import com.torvirel.adrenox.poi.model.DealerModel;
import com.torvirel.adrenox.poi.model.PoiOutlet;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Find fuel stations (or the maker's dealers) near the car or a journey's start: the provider's outlets of that kind
// within reach, nearest first.
@RunWith(RobolectricTestRunner.class)
public class NearbyFuelStationsTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
        outlet("Far Fuels", 3, 19.40, 73.85);
        outlet("Deccan Fuels", 3, 18.55, 73.85);
        outlet("Camp Fuels", 3, 18.52, 73.86);
        outlet("Swargate Fuels", 3, 18.50, 73.86);
        outlet("Camp ATM", 4, 18.52, 73.85);
    }

    private void outlet(String name, int type, double latitude, double longitude) {
        JsonObject at = new JsonObject();
        at.addProperty("latitude", latitude);
        at.addProperty("longitude", longitude);
        JsonObject outlet = new JsonObject();
        outlet.addProperty("name", name);
        outlet.addProperty("type", type);
        outlet.add("geolocation", at);
        JsonObject address = new JsonObject();
        address.addProperty("address", name + " Road, Pune");
        outlet.add("location", address);
        backend.store.insert("poiOutlets", outlet);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void nearbyStationsShowNearestFirst() throws Exception {
        // As the owner home's fuel station button opens the list, at the car's position.
        Intent intent = new Intent(MahindraApplication.appContext, PoiListActivity.class)
                .putExtra("lat", 18.52).putExtra("lng", 73.85).putExtra("city", 0).putExtra("higway", 0)
                .putExtra("PITSTOPS", 0).putExtra("POI_NAME", "Fuel Stations").putExtra("type", 3).putExtra("vin", "ENC1");
        PoiListActivity screen = Robolectric.buildActivity(PoiListActivity.class, intent).setup().get();

        Jobs.await(() -> screen.outlets != null);
        List<String> shown = new ArrayList<>();
        for (Object outlet : screen.outlets) shown.add(((PoiOutlet) outlet).getName());
        assertEquals(List.of("Camp Fuels", "Swargate Fuels", "Deccan Fuels"), shown);
        assertEquals("1.1", ((PoiOutlet) screen.outlets.get(0)).getDistance());
        assertEquals("3 " + screen.getString(R.string.fuels_found), screen.outletInfoView.getText().toString());
        assertEquals("Deccan Fuels", ((TextView) Jobs.row(screen.findViewById(R.id.poi_view), 2).findViewById(R.id.tv_placename)).getText().toString());
    }

    @Test
    public void theFuelCategoryOfTheJourneySearchListsStationsNearTheStart() throws Exception {
        // As the navigation screen opens the search for a destination from where the user is.
        Intent intent = new Intent(MahindraApplication.appContext, SearchPlaceAndPoiActivity.class)
                .putExtra("way_point_search_type", 3).putExtra("SHOW_MAP_VIEW", true).putExtra("FROM_TBT", true)
                .putExtra("source_lat", 18.52).putExtra("source_lng", 73.85).putExtra("cvdriver", true);
        SearchPlaceAndPoiActivity search = Robolectric.buildActivity(SearchPlaceAndPoiActivity.class, intent).setup().get();
        search.binding.poiCategories.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        search.binding.poiCategories.layout(0, 0, 2000, 200);
        search.binding.poiCategories.getChildAt(2).performClick();

        Intent opened = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(PoiListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("type", -1));
        PoiListActivity list = Robolectric.buildActivity(PoiListActivity.class, opened).setup().get();
        Jobs.await(() -> list.outlets != null);
        assertEquals("Camp Fuels", ((PoiOutlet) list.outlets.get(0)).getName());
    }

    @Test
    public void nearbyDealersShowNearestFirst() throws Exception {
        for (String dealer : List.of("{name:'Camp Motors', addr:'Camp, Pune', latitude:18.515, longitude:73.875, workshop:true}",
                "{name:'Shivaji Nagar Motors', addr:'Shivaji Nagar, Pune', latitude:18.53, longitude:73.85, workshop:false}",
                "{name:'Mumbai Motors', addr:'Mumbai', latitude:19.07, longitude:72.87, workshop:true}")) {
            backend.store.insert("dealers", (JsonObject) JsonParser.parseString(dealer));
        }
        // As the fleet owner home's service-centre button opens the list, at the car's position.
        Intent intent = new Intent(MahindraApplication.appContext, PoiListActivity.class)
                .putExtra("lat", 18.52).putExtra("lng", 73.85).putExtra("PITSTOPS", 1).putExtra("type", 0)
                .putExtra("vin", "ENC1").putExtra("POI_NAME", "Mahindra Dealers").putExtra("SHOW_MAP_VIEW", true)
                .putExtra("CAR_LOCATION_CLICKED", true).putExtra("activity", "findMyCar");
        PoiListActivity screen = Robolectric.buildActivity(PoiListActivity.class, intent).setup().get();

        Jobs.await(() -> screen.dealers != null);
        List<String> shown = new ArrayList<>();
        for (Object dealer : screen.dealers) shown.add(((DealerModel) dealer).getName());
        assertEquals(List.of("Shivaji Nagar Motors", "Camp Motors"), shown);
    }
}

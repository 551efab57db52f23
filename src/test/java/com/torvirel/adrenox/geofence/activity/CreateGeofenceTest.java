package com.torvirel.adrenox.geofence.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.time.Duration;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// Create a geofence: a circle around the phone's position, named by the user, is saved and then listed (two left nameless get different names); a listed one is edited, switched off and deleted.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class CreateGeofenceTest {
    private Backend backend;
    private JsonObject user;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        user = Jobs.signIn(backend, 1);
        shadowOf(MahindraApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location("gps");
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        MahindraApplication.getInstance().lastLocation = here;
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aNewGeofenceIsListed() throws Exception {
        // The alert configuration screen opens the list behind the F22 gate with these extras.
        Intent intent = new Intent(MahindraApplication.appContext, GeoFenceListActivity.class)
                .putExtra("vin", "MA1VIN001").putExtra("encryptedVin", "ENC001");
        GeoFenceListActivity list = Robolectric.buildActivity(GeoFenceListActivity.class, intent).setup().get();
        GeoFenceListActivity shown = add(list, list.findViewById(R.id.layout_add_configuration), "Home");
        Jobs.await(() -> !shown.geofences.isEmpty());
        assertEquals("Home", shown.geofences.get(0).getLocationName());
        assertEquals("250", shown.geofences.get(0).getRadius());
        JsonObject stored = backend.store.all("geofences").get(0);
        assertEquals("18.52,73.85", stored.getAsJsonObject("locationGeocodes").getAsJsonObject("geocode").get("coordinates").getAsString());
        GeoFenceListActivity next = add(shown, shown.titleBar.addIcon, ""); // two nameless fences get different names
        add(next, next.titleBar.addIcon, "");
        assertEquals(3, backend.store.all("geofences").stream().map(g -> g.get("locationName").getAsString()).distinct().count());
        Jobs.touch(shown.titleBar.mapViewIcon);
        Jobs.follow(shown, GeoFenceMapViewActivity.class);
    }

    /** The list's add touched, the name typed, the place where the phone is, the radius 250 m, then Save: the list that the form opens. */
    private static GeoFenceListActivity add(GeoFenceListActivity list, View addButton, String name) throws Exception {
        Jobs.await(() -> !list.progressView.showing);
        Jobs.touch(addButton);
        SaveAndEditGeoFenceActivity add = Jobs.follow(list, SaveAndEditGeoFenceActivity.class);
        add.geofenceNameEdit.setText(name);
        Jobs.touch(add.findViewById(R.id.image_user_current_location)); // the place: where the phone is, before a fix comes
        for (int id : new int[]{R.id.iv_increase_geo_fence_area, R.id.iv_increase_geo_fence_area, R.id.iv_reduce_geo_fence_area}) {
            Jobs.touch(add.findViewById(id)); // the radius: 200 m, +50, +50, -50
        }
        Jobs.click(add, R.id.lblbtn_Save);
        Jobs.await(() -> { // the screen confirms for two seconds, then opens the list
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(add).peekNextStartedActivity() != null;
        });
        return Jobs.follow(add, GeoFenceListActivity.class);
    }

    @Test
    public void aListedGeofenceIsEditedSwitchedOffAndDeleted() throws Exception {
        JsonObject fence = JsonParser.parseString("{locationName:'Depot gate',geoType:'CIRCLE',radius:'650',distance:'0',geoMode:{entry:true,exit:false},"
                + "enable:true,locationGeocodes:{geocode:{coordinates:'18.5,73.8',geoCenter:'18.5,73.8'}},publishFlag:1}").getAsJsonObject();
        fence.add("userId", user.get("id"));
        backend.store.insert("geofences", fence).addProperty("locationId", fence.get("id").getAsString());
        Intent intent = new Intent(MahindraApplication.appContext, GeoFenceListActivity.class)
                .putExtra("vin", "MA1VIN001").putExtra("encryptedVin", "ENC001");
        GeoFenceListActivity list = Robolectric.buildActivity(GeoFenceListActivity.class, intent).setup().get();
        Jobs.touch(Jobs.row(list.recyclerView, 0).findViewById(R.id.name)); // a touch on the fence's name opens it

        SaveAndEditGeoFenceActivity edit = Jobs.follow(list, SaveAndEditGeoFenceActivity.class);
        Jobs.await(() -> "Depot gate".equals(edit.geofenceNameEdit.getText().toString()));
        edit.geofenceNameEdit.setText("Depot");
        Jobs.click(edit, R.id.lblbtn_Save);
        Jobs.await(() -> "Depot".equals(fence.get("locationName").getAsString()));
        assertEquals("650", fence.get("radius").getAsString());
        assertEquals("18.5,73.8", fence.getAsJsonObject("locationGeocodes").getAsJsonObject("geocode").get("geoCenter").getAsString());

        CompoundButton enabled = Jobs.row(list.recyclerView, 0).findViewById(R.id.switch_geofence_listitem);
        Jobs.tap(enabled);
        Jobs.await(() -> !fence.get("enable").getAsBoolean());

        new SwipeDeleteCallback(list, list, 3).onSwiped(list.recyclerView.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Jobs.await(() -> list.adapter.geofences.isEmpty());
        assertTrue(backend.store.all("geofences").isEmpty());
    }

    @Test
    public void aFenceDeletedElsewhereLeavesTheListOnRefresh() throws Exception {
        JsonObject fence = JsonParser.parseString("{locationName:'Depot gate',geoType:'CIRCLE',radius:'650',distance:'0',geoMode:{entry:true,exit:false},"
                + "enable:true,locationGeocodes:{geocode:{coordinates:'18.5,73.8',geoCenter:'18.5,73.8'}},publishFlag:1}").getAsJsonObject();
        fence.add("userId", user.get("id"));
        backend.store.insert("geofences", fence).addProperty("locationId", fence.get("id").getAsString());
        Intent intent = new Intent(MahindraApplication.appContext, GeoFenceListActivity.class)
                .putExtra("vin", "MA1VIN001").putExtra("encryptedVin", "ENC001");
        GeoFenceListActivity list = Robolectric.buildActivity(GeoFenceListActivity.class, intent).setup().get();
        Jobs.await(() -> list.geofences.size() == 1);
        backend.store.delete("geofences", fence.get("id").getAsLong()); // deleted on another phone
        Jobs.touch(list.titleBar.geoFenceRefreshIcon);
        Jobs.await(() -> !list.progressView.showing);
        assertTrue(list.geofences.isEmpty());
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
    }
}

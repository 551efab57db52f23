package com.torvirel.adrenox.geofence.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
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

// Create a geofence: a circle around the phone's position, named by the user, is saved and then listed.
@RunWith(RobolectricTestRunner.class)
public class CreateGeofenceTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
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
        Jobs.await(() -> !list.progressView.showing);
        Jobs.click(list, R.id.layout_add_configuration);

        SaveAndEditGeoFenceActivity add = Jobs.follow(list, SaveAndEditGeoFenceActivity.class);
        add.geofenceNameEdit.setText("Home");
        Jobs.click(add, R.id.image_user_current_location);
        Jobs.click(add, R.id.lblbtn_Save);
        Jobs.await(() -> { // the screen confirms for two seconds, then opens the list
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(add).peekNextStartedActivity() != null;
        });

        GeoFenceListActivity shown = Jobs.follow(add, GeoFenceListActivity.class);
        Jobs.await(() -> !shown.geofences.isEmpty());
        assertEquals("Home", shown.geofences.get(0).getLocationName());
        assertEquals("200", shown.geofences.get(0).getRadius());
        JsonObject stored = backend.store.all("geofences").get(0);
        assertEquals("18.52,73.85", stored.getAsJsonObject("locationGeocodes").getAsJsonObject("geocode").get("coordinates").getAsString());
    }
}

package com.torvirel.cv.alerts.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.time.Duration;
import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

// A geofence's vehicles: the owner sees the vehicles a geofence watches, finds another by its
// number and adds it, and removes the first.
@RunWith(RobolectricTestRunner.class)
public class GeofenceVehiclesTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id: 7, vin: 'VIN7', registrationNumber: 'MH12AB1234', vehicleName: 'Blazo'},"
                + " {id: 8, vin: 'VIN8', registrationNumber: 'KA01CD5678', vehicleName: 'Furio'}]"));
        JsonObject fence = JsonParser.parseString("{locationId: 'G1', locationName: 'Depot'}").getAsJsonObject();
        fence.add("userId", owner.get("id"));
        backend.store.insert("geofences", fence);
        JsonObject watched = JsonParser.parseString("{locationId: 'G1', vin: 'VIN8'}").getAsJsonObject();
        watched.add("userId", owner.get("id"));
        backend.store.insert("geofenceVehicles", watched);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aVehicleIsAddedAndAnotherRemoved() throws Exception {
        // As a geofence row's add-vehicles button opens it.
        Intent intent = new Intent(MahindraApplication.appContext, CVGeoFenceAddVehiclesActivity.class).putExtra("locId", "G1");
        CVGeoFenceAddVehiclesActivity screen = Robolectric.buildActivity(CVGeoFenceAddVehiclesActivity.class, intent).setup().get();
        assertEquals("KA01CD5678", ((TextView) Jobs.row(screen.addVehicle, 0).findViewById(R.id.tv_cv_veh_reg_no)).getText().toString());

        ConnectivityManager network = screen.getSystemService(ConnectivityManager.class); // a phone on Wi-Fi
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
        screen.editTextSearch.setText("MH12");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the search waits for typing to pause
        Jobs.row(screen.vechileListCheck, 0).findViewById(R.id.tvADD).performClick();
        Jobs.await(() -> ((List<?>) screen.vehicleAdapter.items).size() == 2);

        Jobs.row(screen.addVehicle, 0).findViewById(R.id.ivDelete).performClick();
        Jobs.await(() -> ((List<?>) screen.vehicleAdapter.items).size() == 1);
        assertEquals("VIN7", backend.store.all("geofenceVehicles").get(0).get("vin").getAsString());
    }
}

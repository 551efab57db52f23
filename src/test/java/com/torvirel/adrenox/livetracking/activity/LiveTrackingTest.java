package com.torvirel.adrenox.livetracking.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.testing.Jobs;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Watch the vehicle live: tracking starts, the car's reported positions arrive on the event stream, and
// leaving the screen stops tracking.
@RunWith(RobolectricTestRunner.class)
public class LiveTrackingTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList", JsonParser.parseString("[{vin:'MA1VIN001', encryptVin:'ENC001'}]"));
        position(1_700_000_000_000L, 12.97, 77.59);
        position(1_700_000_060_000L, 12.98, 77.60);
    }

    private void position(long time, double latitude, double longitude) {
        JsonObject position = new JsonObject();
        position.addProperty("vin", "MA1VIN001");
        position.addProperty("time", time);
        position.addProperty("latitude", latitude);
        position.addProperty("longitude", longitude);
        position.addProperty("heading", 90);
        position.addProperty("speed", 42);
        backend.store.insert("positions", position);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theCarsPositionsArriveLive() throws Exception {
        DataModel state = new Gson().fromJson("{connected:true, ign:true, model:'XUV'}", DataModel.class);
        Intent intent = new Intent(MahindraApplication.appContext, LiveTrackingActivity.class)
                .putExtra("vin", "ENC001").putExtra("encryptedVin", "ENC001").putExtra("model", "XUV").putExtra("data_model", state);
        ActivityController<LiveTrackingActivity> controller = Robolectric.buildActivity(LiveTrackingActivity.class, intent).setup();
        LiveTrackingActivity screen = controller.get();

        Jobs.await(() -> screen.vehicleLocation != null && screen.vehicleLocation.getLatitude() == 12.98);
        assertEquals(77.60, screen.vehicleLocation.getLongitude(), 1e-9);
        assertEquals("ENC001", backend.store.all("live_tracking").get(0).get("vin").getAsString());

        controller.pause().stop();
        Jobs.await(() -> backend.store.all("live_tracking").isEmpty());
    }
}

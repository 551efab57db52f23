package com.torvirel.adrenox.requestaccess.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The car home, opened with the Intent a home gets from the login, shows the car's state: its last
// report's time on the trip card, as the current trip.
@RunWith(RobolectricTestRunner.class)
public class CarHomeTest {
    private static final String CAR = "{vin:'MZ4HOME404', encrptVin:'ENC404', registrationNumber:'TN09XY4040', model:'XUV'}";
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList", JsonParser.parseString("[" + CAR + "]"));
        JsonObject status = new JsonObject();
        status.addProperty("vin", "MZ4HOME404");
        status.addProperty("connected", 1);
        status.addProperty("ign", 1);
        backend.store.insert("vehicle_status", status);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theCarsLastReportTimesTheCurrentTrip() throws Exception {
        long reported = System.currentTimeMillis() - 300_000;
        backend.store.insert("positions", JsonParser.parseString("{vin:'MZ4HOME404', time:" + reported
                + ", latitude:13.08, longitude:80.27, heading:0, speed:30}").getAsJsonObject());
        User user = new Gson().fromJson("{firstName:'Asha', vehicleList:[" + CAR + "]}", User.class);
        Intent intent = new Intent(MahindraApplication.appContext, HomeActivity.class)
                .putExtra("userObj", user).putExtra("isSubScriptionActive", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();

        Jobs.await(() -> CommonHelper.formatDateTime(reported).equals(home.tripEndTimeView.getText().toString()));
        assertEquals(home.getString(R.string.current_trip), home.lastTripView.getText().toString());
    }
}

package com.torvirel.adrenox.requestaccess.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverTripManagementActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The car home, opened with the Intent a home gets from the login, shows the car's state: its last
// report's time on the trip card, as the current trip; with no trip, the card opens the trips. Its
// drawer's car details step to the next car.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class CarHomeTest {
    private static final String CAR = "{vin:'MZ4HOME404', encrptVin:'ENC404', registrationNumber:'TN09XY4040', model:'XUV'}";
    private Backend backend;
    private JsonObject user;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        user = Jobs.signIn(backend, 1);
        user.add("vehicleList", JsonParser.parseString("[" + CAR + "]"));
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

    @Test
    public void theCarDetailsStepToTheNextCar() throws Exception {
        String cars = "[{vin:'MZ4HOME404', registrationNumber:'TN09XY4040', model:'XUV300'}, {vin:'MZ4HOME405', registrationNumber:'TN09XY4050', model:'XUV300'}]";
        user.add("vehicleList", JsonParser.parseString(cars));
        LoginSignActivity login = Jobs.logIn(user.get("mobileNumber").getAsString(), "Secret@12"); // the login stores the car's package
        Intent intent = new Intent(shadowOf(login).getNextStartedActivity()).setClass(login, HomeActivity.class);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        Jobs.await(() -> home.noTripSummaryLayout.isShown());
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permissions that the home asked for
        Jobs.touch(home.lastTripNotFoundView); // "no last trip": the card opens the trips
        assertEquals(DriverTripManagementActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Jobs.row(home.menuRecyclerView, 1).performClick(); // My SUV Info
        CarDetailsActivity details = Jobs.follow(home, CarDetailsActivity.class);
        Jobs.await(() -> details.findViewById(R.id.ivCarNext) != null);
        Jobs.touch(details.findViewById(R.id.ivCarNext));
        assertEquals("TN09XY4050", ((TextView) details.findViewById(R.id.vechile_numberplate)).getText().toString());
    }
}

package com.torvirel.cv.common.activities;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.cv.consignmentmanagement.owner.models.DataModel;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The driver's home, opened as sign-in opens it, greets the driver and lists the trip that the
// owner scheduled for this driver (and not one scheduled for another driver).
@RunWith(RobolectricTestRunner.class)
public class DriverHomeTripTest {
    private Backend backend;
    private JsonObject driver;

    @Before
    public void startBackend() throws Exception {
        backend = Jobs.start();
        JsonObject owner = new JsonObject();
        owner.addProperty("mobileNumber", "9876543210");
        owner.addProperty("role", 1);
        owner.add("vehicleList", new JsonArray());
        backend.store.insert("users", owner);
        driver = member(owner, "Ravi");
        JsonObject other = member(owner, "Sunil");
        trip(owner, driver, "Pune run");
        trip(owner, other, "Goa run");
    }

    private JsonObject member(JsonObject owner, String name) {
        JsonObject member = new JsonObject();
        member.addProperty("mobileNumber", "91234" + name.length() + "6780");
        member.addProperty("firstName", name);
        member.addProperty("role", 2);
        member.add("owner", owner.get("id"));
        backend.store.insert("users", member);
        member.add("driverId", member.get("id"));
        return member;
    }

    private void trip(JsonObject owner, JsonObject driver, String name) {
        JsonObject trip = new JsonObject();
        trip.addProperty("tripName", name);
        trip.addProperty("tripStatus", 1);
        trip.addProperty("tripScheduledStartTime", LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        trip.add("owner", owner.get("id"));
        trip.add("driverId", driver.get("id"));
        backend.store.insert("trips", trip);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theDriversUpcomingTripShows() throws Exception {
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", "Bearer " + backend.store.openSession(driver));
        User user = new Gson().fromJson(driver, User.class);
        ApiClient.getInstance().getUserDetails().setValue(user);
        MahindraApplication.getInstance().lastRequestCode = user.getDriverId();
        CVDriverHomeActivity home = Robolectric.buildActivity(CVDriverHomeActivity.class,
                LoginSignActivity.homeIntent(MahindraApplication.appContext, user, true)).setup().get();

        Jobs.await(() -> home.upcomingTripAdapter.items != null);
        List<?> upcoming = (List<?>) home.upcomingTripAdapter.items;
        assertEquals(1, upcoming.size());
        assertEquals("Pune run", ((DataModel) upcoming.get(0)).getTripName());
        assertEquals("Ravi", home.tv_user_name.getText().toString());
    }
}

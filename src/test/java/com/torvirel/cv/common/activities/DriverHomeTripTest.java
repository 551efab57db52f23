package com.torvirel.cv.common.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverConsignmentOrderActivity;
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
    private JsonObject owner;

    @Before
    public void startBackend() throws Exception {
        backend = Jobs.start();
        owner = new JsonObject();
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

    private CVDriverHomeActivity home() throws Exception {
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", "Bearer " + backend.store.openSession(driver));
        User user = new Gson().fromJson(driver, User.class);
        ApiClient.getInstance().getUserDetails().setValue(user);
        MahindraApplication.getInstance().lastRequestCode = user.getDriverId();
        return Robolectric.buildActivity(CVDriverHomeActivity.class,
                LoginSignActivity.homeIntent(MahindraApplication.appContext, user, true)).setup().get();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theDriversUpcomingTripShows() throws Exception {
        CVDriverHomeActivity home = home();
        Jobs.await(() -> home.upcomingTripAdapter.items != null);
        List<?> upcoming = (List<?>) home.upcomingTripAdapter.items;
        assertEquals(1, upcoming.size());
        assertEquals("Pune run", ((DataModel) upcoming.get(0)).getTripName());
        assertEquals("Ravi", home.tv_user_name.getText().toString());
    }

    // The card of the trip in progress opens its stops: start, the order's pickup and drop, end;
    // the trip's vehicle shows with its readings, and navigation opens for it.
    @Test
    public void theTripInProgressOpensItsStops() throws Exception {
        owner.getAsJsonArray("vehicleList").add(JsonParser.parseString("{id:7, vin:'V7', encrptVin:'ENC7', registrationNumber:'MH12AB1234'}"));
        JsonObject trip = backend.store.all("trips").get(0);
        trip.addProperty("tripStatus", 2);
        trip.addProperty("vehId", "7");
        trip.addProperty("tripNumber", "TRIP9");
        for (String end : new String[]{"start", "end"}) {
            trip.addProperty(end + "Locationlat", 18.5);
            trip.addProperty(end + "Locationlon", 73.8);
        }
        trip.add("orders", JsonParser.parseString("[{orderId:1, orderNo:'TRIP9-1', consignmentType:1, orderStatus:1,"
                + " pickup:{address:'Chakan', lat:18.7, lon:73.8}, drop:{address:'Sinnar', lat:19.8, lon:74.0}}]"));
        backend.store.insert("vehicle_status", JsonParser.parseString("{vin:'V7', dte:180, odoMeter:9100}").getAsJsonObject());
        CVDriverHomeActivity home = home();
        Jobs.await(() -> !home.inProgressTrips.isEmpty());
        Jobs.await(() -> "180".contentEquals(home.tv_dte_value.getText())); // the trip's vehicle's state, not mapped to the driver
        assertEquals("9100", home.tvOdeValue.getText().toString());
        shadowOf(home).clearNextStartedActivities(); // the location permission request
        Jobs.click(home, R.id.home_navi);
        assertEquals("ENC7", shadowOf(home).getNextStartedActivity().getStringExtra("encryptVin"));
        Jobs.click(home, R.id.ClTripInProgress);
        Jobs.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        DriverConsignmentOrderActivity stops = Jobs.follow(home, DriverConsignmentOrderActivity.class);
        assertEquals(4, stops.adapter.getItemCount());
        TextView pickup = Jobs.row(stops.orderRecyclerView, 1).findViewById(R.id.tv_driver_order_address);
        assertEquals("Chakan", pickup.getText().toString());
    }
}

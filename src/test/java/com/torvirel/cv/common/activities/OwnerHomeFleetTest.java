package com.torvirel.cv.common.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.torvirel.cv.alertandnotification.activity.CVOwnerAlertsAndNotificationActivity;
import com.torvirel.cv.alertandnotification.fragment.CVOwnerNotificationHistoryFragment;
import com.torvirel.cv.expensemanagement.activity.ExpenseManagementHomescreenActivity;
import com.torvirel.cv.myfleet.activities.MyFleetActivity;
import com.torvirel.cv.myfleet.activities.MyFleetDetailsActivity;
import com.torvirel.cv.remoteac.activity.CVRemoteAcActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The owner's home, opened as sign-in opens it, shows the signed-in owner's own vehicle, as the backend keeps it,
// with the odometer its car reported; its month's expenses open the expense home.
@RunWith(RobolectricTestRunner.class)
public class OwnerHomeFleetTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Jobs.start();
        backend.store.insert("users", owner("9876543210", "MH12AB1234"));
        backend.store.insert("users", owner("9000000001", "KA01ZZ9999"));
    }

    private static JsonObject owner(String mobile, String registration) {
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("id", 7);
        vehicle.addProperty("vin", "VIN" + registration);
        vehicle.addProperty("registrationNumber", registration);
        vehicle.addProperty("subscriptionStatus", true);
        JsonObject owner = new JsonObject();
        owner.addProperty("mobileNumber", mobile);
        owner.addProperty("password", "Secret@12");
        owner.addProperty("firstName", "Asha");
        owner.addProperty("role", 1);
        owner.add("vehicleList", new JsonArray());
        owner.getAsJsonArray("vehicleList").add(vehicle);
        return owner;
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theHomeShowsTheOwnersVehicle() throws Exception {
        JsonObject row = backend.store.first("users", u -> u.get("mobileNumber").getAsString().equals("9876543210"));
        backend.store.insert("vehicle_status", (JsonObject) JsonParser.parseString("{vin:'VINMH12AB1234', ign:0, odoMeter:15230}"));
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", "Bearer " + backend.store.openSession(row));
        User user = new Gson().fromJson(row, User.class);
        ApiClient.getInstance().getUserDetails().setValue(user);
        Intent intent = LoginSignActivity.homeIntent(MahindraApplication.appContext, user, true);

        CVOwnerHomeScreenActivity home = Robolectric.buildActivity(CVOwnerHomeScreenActivity.class, intent).setup().get();
        Jobs.await(() -> MahindraApplication.getInstance().fleetData != null);
        assertEquals("MH12AB1234", home.getBinding().tvRegistrationNumber.getText().toString());
        assertEquals("15230", home.getBinding().tvOdometer.getText().toString());
        Jobs.touch(home.getBinding().totalAmountText); // the month's expenses
        Jobs.follow(home, ExpenseManagementHomescreenActivity.class);
    }

    // The bell opens the alerts and notifications: the vehicle's notification shows there each time.
    @Test
    public void theNotificationsShowEachTimeTheBellOpensThem() throws Exception {
        JsonObject row = backend.store.first("users", u -> u.get("mobileNumber").getAsString().equals("9876543210"));
        backend.store.insert("notifications", (JsonObject) JsonParser.parseString(
                "{vin:'VINMH12AB1234', title:'Service due', notificationType:'10', notificationDate:'2026-12-01 10:15:00'}"));
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", "Bearer " + backend.store.openSession(row));
        User user = new Gson().fromJson(row, User.class);
        ApiClient.getInstance().getUserDetails().setValue(user);
        CVOwnerHomeScreenActivity home = Robolectric.buildActivity(CVOwnerHomeScreenActivity.class,
                LoginSignActivity.homeIntent(MahindraApplication.appContext, user, true)).setup().get();
        Jobs.await(() -> MahindraApplication.getInstance().fleetData != null);
        for (int visit = 0; visit < 2; visit++) {
            home.findViewById(R.id.cv_iv_notification_icon).performClick();
            CVOwnerAlertsAndNotificationActivity screen = Jobs.follow(home, CVOwnerAlertsAndNotificationActivity.class);
            screen.viewPager.setCurrentItem(1); // the notifications tab
            CVOwnerNotificationHistoryFragment notifications = (CVOwnerNotificationHistoryFragment) screen.getSupportFragmentManager().getFragments().get(1);
            Jobs.await(() -> !notifications.notificationsByDate.isEmpty());
            screen.finish();
        }
    }

    // An owner with no vehicle yet: the home's Find vehicle button has none to find, and the home stays.
    @Test
    public void findVehicleWithNoVehicleKeepsTheHome() throws Exception {
        JsonObject owner = backend.store.first("users", u -> u.get("mobileNumber").getAsString().equals("9000000001"));
        owner.add("vehicleList", new JsonArray());
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", "Bearer " + backend.store.openSession(owner));
        User user = new Gson().fromJson(owner, User.class);
        ApiClient.getInstance().getUserDetails().setValue(user);
        CVOwnerHomeScreenActivity home = Robolectric.buildActivity(CVOwnerHomeScreenActivity.class,
                LoginSignActivity.homeIntent(MahindraApplication.appContext, user, true)).setup().get();
        Jobs.await(() -> MahindraApplication.getInstance().fleetData != null);
        home.findViewById(R.id.cv_vehicle_live_find_car_btn).performClick();
        assertFalse(home.isFinishing());
    }

    // Three vehicles: one on a running trip, one marked not available, one free that completed a
    // trip. The fleet card counts them by state and the trip, My fleet lists the one in transit, whose
    // details name its driver, and the Remote tile opens the remote AC.
    @Test
    public void theFleetCardCountsTheVehiclesByState() throws Exception {
        JsonObject owner = backend.store.first("users", u -> u.get("mobileNumber").getAsString().equals("9000000001"));
        owner.add("vehicleList", JsonParser.parseString("[{id:1, vin:'V1'}, {id:2, vin:'V2', consignmentStatus:'NOT_AVAILABLE'}, {id:3, vin:'V3'}]"));
        JsonObject driver = backend.store.insert("users", (JsonObject) JsonParser.parseString("{firstName:'Ravi', role:2, mobileNumber:'9123456780',"
                + " owner:" + owner.get("id") + ", vehicleIds:[1]}"));
        backend.store.insert("trips", (JsonObject) JsonParser.parseString("{vehId:'1', tripStatus:2, owner:" + owner.get("id") + ", driverId:" + driver.get("id") + "}"));
        backend.store.insert("trips", (JsonObject) JsonParser.parseString("{vehId:'3', tripStatus:4, startedAt:1000, endedAt:9000, owner:" + owner.get("id") + "}"));
        backend.store.insert("positions", (JsonObject) JsonParser.parseString("{vin:'V3', time:2000, latitude:18.5, longitude:73.8, speed:40}"));
        backend.store.insert("positions", (JsonObject) JsonParser.parseString("{vin:'V3', time:8000, latitude:18.6, longitude:73.8, speed:0}"));
        Jobs.signIn(backend, 1).add("vehicleList", new JsonArray()); // another owner
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", "Bearer " + backend.store.openSession(owner));
        User user = new Gson().fromJson(owner, User.class);
        ApiClient.getInstance().getUserDetails().setValue(user);
        ActivityController<CVOwnerHomeScreenActivity> controller = Robolectric.buildActivity(CVOwnerHomeScreenActivity.class,
                LoginSignActivity.homeIntent(MahindraApplication.appContext, user, true)).setup();
        Jobs.await(() -> MahindraApplication.getInstance().fleetData != null);
        controller.pause().resume(); // back on the home: the card is bound again with the achievements
        RecyclerView card = controller.get().findViewById(R.id.view_pager);
        Jobs.await(() -> "1".contentEquals(text(card, R.id.tv_trips_completed)));
        assertEquals("1", text(card, R.id.cv_intransit_title_text));
        assertEquals("1", text(card, R.id.cv_not_available_title_text));
        assertEquals("1", text(card, R.id.cv_available_title_text));
        Jobs.row(card, 0).findViewById(R.id.cv_intransit_title_text).performClick();
        MyFleetActivity inTransit = Jobs.follow(controller.get(), MyFleetActivity.class);
        Jobs.await(() -> inTransit.fleetAdapter.getItemCount() == 1);
        Jobs.row(inTransit.findViewById(R.id.rv_myfleet), 0).findViewById(R.id.clFleetClick).performClick();
        MyFleetDetailsActivity details = Jobs.follow(inTransit, MyFleetDetailsActivity.class);
        Jobs.await(() -> "Ravi".contentEquals(details.driverNameText.getText()));

        MahindraApplication.getInstance().lastLocation = new Location("gps");
        RecyclerView explore = controller.get().getBinding().cvExploreView;
        Jobs.row(explore, 9).findViewById(R.id.explore_layout).performClick();
        Jobs.follow(controller.get(), CVRemoteAcActivity.class);
    }

    // The vehicle search keeps the vehicle whose registration matches.
    @Test
    public void theVehicleSearchKeepsTheMatch() throws Exception {
        JsonObject owner = backend.store.first("users", u -> u.get("mobileNumber").getAsString().equals("9000000001"));
        owner.add("vehicleList", JsonParser.parseString("[{id:1, registrationNumber:'MH43BX7101'}, {id:2, registrationNumber:'MH43BX7202'}]"));
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", "Bearer " + backend.store.openSession(owner));
        CVHomeVehicleListActivity search = Robolectric.buildActivity(CVHomeVehicleListActivity.class).setup().get();
        Jobs.await(() -> search.adapter.getItemCount() == 2);
        search.searchBar.setText("7202");
        Jobs.await(() -> search.adapter.getItemCount() == 1);
        assertEquals("MH43BX7202", ((TextView) Jobs.row(search.recyclerView, 0).findViewById(R.id.tv_cv_veh_reg_no)).getText().toString());
    }

    private static CharSequence text(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText();
    }
}

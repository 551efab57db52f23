package com.torvirel.cv.common.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.alerts.activity.NotificationActivity;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.fcm.service.MahindraFirebaseMessagingService;
import com.torvirel.adrenox.fueldiary.activities.FuelInfoEditActivity;
import com.torvirel.adrenox.fueldiary.activities.FuelLogActivity;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.tbtnavigation.activity.TurnByTurnNavigationActivity;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.activity.CVDigiDriverRequestDocumentActivity;
import com.torvirel.cv.sos.activity.CVSOSActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A driver whose owner assigned a truck: the home shows the truck (its odometer) and opens navigation, SOS, its
// documents and fuel log for it; a refuel push tapped opens its fuel entry, through the splash and the home
// with the app closed, at once with it running.
@RunWith(RobolectricTestRunner.class)
public class DriverHomeVehicleTest {
    private Backend backend;
    private JsonObject driver;

    @Before
    public void startBackend() throws Exception {
        backend = Jobs.start();
        JsonObject owner = JsonParser.parseString("{mobileNumber:'9876543210', role:1, vehicleList:[{id:41, vin:'MA1VIN041',"
                + " encrptVin:'ENC41', registrationNumber:'KA05MN4101'}]}").getAsJsonObject();
        backend.store.insert("users", owner);
        driver = JsonParser.parseString("{mobileNumber:'9123456780', password:'Drive@123', firstName:'Ravi', role:2, vehicleIds:[41]}").getAsJsonObject();
        driver.add("owner", owner.get("id"));
        backend.store.insert("users", driver);
        driver.add("driverId", driver.get("id"));
        backend.store.insert("vehicle_status", JsonParser.parseString("{vin:'MA1VIN041', dte:230, odoMeter:48213}").getAsJsonObject());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private static String next(CVDriverHomeActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theDriverReachesTheTrucksTools() throws Exception {
        LoginSignActivity login = Jobs.logIn("9123456780", "Drive@123");
        CVDriverHomeActivity home = Jobs.follow(login, CVDriverHomeActivity.class);
        Jobs.await(() -> "230".contentEquals(home.tv_dte_value.getText()));
        assertEquals("KA05MN4101", home.tvRegNo.getText().toString());
        assertEquals("48213", home.tvOdeValue.getText().toString());

        Jobs.click(home, R.id.home_navi);
        assertEquals(TurnByTurnNavigationActivity.class.getName(), next(home));
        Jobs.click(home, R.id.home_sos);
        assertEquals(CVSOSActivity.class.getName(), next(home));
        RecyclerView menu = home.findViewById(R.id.cv_home_menu_recyclerview);
        Jobs.row(menu, 3).performClick();
        assertEquals(CVDigiDriverRequestDocumentActivity.class.getName(), next(home));
        Jobs.row(menu, 4).performClick();
        Intent fuelLog = shadowOf(home).getNextStartedActivity();
        assertEquals(FuelLogActivity.class.getName(), fuelLog.getComponent().getClassName());
        assertEquals("ENC41", fuelLog.getStringExtra("vin"));
        Jobs.await(() -> driver.has("language"));
    }

    @Test
    public void aTappedRefuelNotificationOpensTheFuelEntry() throws Exception {
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", "Bearer " + backend.store.openSession(driver));
        int refuel = backend.store.insert("fuelLogs", JsonParser.parseString("{vin:'MA1VIN041', fuelType:'Diesel', refillDate:"
                + System.currentTimeMillis() + ", location:{addressString:'', coordinates:{lat:0, lon:0}}}").getAsJsonObject()).get("id").getAsInt();
        RemoteMessage push = new RemoteMessage.Builder("app").addData("alerttype", "2").addData("alertid", String.valueOf(refuel))
                .addData("title", "Refuel detected").addData("body", "The truck took fuel").addData("Refuel", "true").build();
        Robolectric.buildService(MahindraFirebaseMessagingService.class).create().get().onMessageReceived(push);
        NotificationManager manager = (NotificationManager) MahindraApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(manager).getNotification(refuel).contentIntent).getSavedIntent();
        // The app not running: the splash, the home, then the refuel's form.
        CVDriverHomeActivity home = Jobs.homeFromTap(new Intent(tap), CVDriverHomeActivity.class);
        FuelInfoEditActivity form = Jobs.follow(home, FuelInfoEditActivity.class);
        Jobs.await(() -> "Diesel".contentEquals(form.fuelTypeField.getText()));
        // The app running (its home open): the tap opens the form at once.
        NotificationActivity notification = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        FuelInfoEditActivity again = Jobs.follow(notification, FuelInfoEditActivity.class);
        Jobs.await(() -> "Diesel".contentEquals(again.fuelTypeField.getText()));
    }
}

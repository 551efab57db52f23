package com.torvirel.cv.common.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.testing.Jobs;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The owner's home, opened as sign-in opens it, shows the signed-in owner's own vehicle, as the backend keeps it.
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
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", "Bearer " + backend.store.openSession(row));
        User user = new Gson().fromJson(row, User.class);
        ApiClient.getInstance().getUserDetails().setValue(user);
        Intent intent = LoginSignActivity.homeIntent(MahindraApplication.appContext, user, true);

        CVOwnerHomeScreenActivity home = Robolectric.buildActivity(CVOwnerHomeScreenActivity.class, intent).setup().get();
        Jobs.await(() -> MahindraApplication.getInstance().fleetData != null);
        assertEquals("MH12AB1234", home.getBinding().tvRegistrationNumber.getText().toString());
    }
}

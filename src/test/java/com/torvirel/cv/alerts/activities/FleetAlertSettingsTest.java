package com.torvirel.cv.alerts.activities;

import static org.junit.Assert.assertEquals;

import android.widget.Switch;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Configure fleet alerts: after the owner's first sign-in, the fleet's alert types show with the owner's settings, and switching a reminder off is saved.
@RunWith(RobolectricTestRunner.class)
public class FleetAlertSettingsTest {
    private Backend backend;
    private JsonObject owner;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id: 7, vin: 'VIN7', registrationNumber: 'MH12AB1234', subscriptionStatus: true}]"));
        alertType(24, "PUC Expiry");
        alertType(25, "Insurance Expiry");
        JsonObject pucOn = new JsonObject();
        pucOn.add("userId", owner.get("id"));
        pucOn.addProperty("alertType", 24);
        pucOn.addProperty("alertStatus", 1);
        backend.store.insert("fleetAlertConfig", pucOn);
    }

    private void alertType(int id, String name) {
        JsonObject type = new JsonObject();
        type.addProperty("productCode", "P113");
        type.addProperty("alertId", id);
        type.addProperty("alertName", name);
        type.addProperty("status", 0);
        backend.store.insert("alertTypes", type);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void switchingAReminderOffIsSaved() throws Exception {
        // The owner's first sign-in: the home registers the owner as a driver of the fleet.
        User user = new Gson().fromJson(owner, User.class);
        ApiClient.getInstance().getUserDetails().setValue(user);
        Robolectric.buildActivity(CVOwnerHomeScreenActivity.class, LoginSignActivity.homeIntent(MahindraApplication.appContext, user, true)).setup();
        Jobs.await(() -> owner.get("id").getAsString().equals(MahindraApplication.getInstance().userId));
        CVAlertsAndConfigurationActivity screen = Robolectric.buildActivity(CVAlertsAndConfigurationActivity.class).setup().get();
        Jobs.await(() -> screen.alertAdapter != null);
        assertEquals(1, screen.alerts.get(0).getStatus());
        assertEquals(0, screen.alerts.get(1).getStatus());

        Switch puc = Jobs.row(screen.alertList, 0).findViewById(R.id.switch_alert);
        Jobs.tap(puc);

        Jobs.await(() -> backend.store.first("fleetAlertConfig", c -> c.get("alertType").getAsInt() == 24).get("alertStatus").getAsInt() == 0);
    }
}

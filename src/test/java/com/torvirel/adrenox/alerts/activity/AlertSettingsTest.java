package com.torvirel.adrenox.alerts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.Switch;


import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Configure alerts: the car's alert settings load, and turning one off is saved by the backend and kept on the screen.
@RunWith(RobolectricTestRunner.class)
public class AlertSettingsTest {
    private Backend backend;
    private JsonObject overSpeed;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
        overSpeed = setting(1, 80);
        setting(3, 0);
    }

    private JsonObject setting(int type, int threshold) {
        JsonObject setting = new JsonObject();
        setting.addProperty("vin", "MA1VIN001");
        setting.addProperty("alertType", type);
        setting.addProperty("alertStatus", 1);
        setting.addProperty("alertThreshold", threshold);
        setting.addProperty("publishFlag", 1);
        return backend.store.insert("alertSettings", setting);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void turningAnAlertOffIsSaved() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, AlertsAndConfigurationActivity.class)
                .putExtra("vin", "MA1VIN001").putExtra("userID", "9876543210");
        AlertsAndConfigurationActivity screen = Robolectric.buildActivity(AlertsAndConfigurationActivity.class, intent).setup().get();
        Jobs.await(() -> screen.alertItems != null);
        Switch overSpeedSwitch = Jobs.row(screen.dynamicAlertRecycler, 0).findViewById(R.id.switch_alert);
        overSpeedSwitch.setPressed(true);
        overSpeedSwitch.performClick();

        Jobs.await(() -> screen.alertItems.get(0).getAlertStatus() == 0 && overSpeed.get("alertStatus").getAsInt() == 0);
        assertEquals(80, overSpeed.get("alertThreshold").getAsInt());
        assertFalse(overSpeedSwitch.isChecked());
    }
}

package com.torvirel.adrenox.alerts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;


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

// Configure alerts: the car's alert settings load, turning one off is saved by the backend and kept on the screen, and a limit saved while the car is off is noted for its next cycle.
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
        Jobs.tap(overSpeedSwitch);

        Jobs.await(() -> screen.alertItems.get(0).getAlertStatus() == 0 && overSpeed.get("alertStatus").getAsInt() == 0);
        assertEquals(80, overSpeed.get("alertThreshold").getAsInt());
        assertFalse(overSpeedSwitch.isChecked());
    }

    @Test
    public void aNewLimitIsSavedAndTheNextCycleNoticeCloses() throws Exception {
        // HomeActivity's "Alert Configuration" entry; the car is off, so the limit applies from its next cycle.
        Intent intent = new Intent(MahindraApplication.appContext, AlertsAndConfigurationActivity.class)
                .putExtra("vin", "MA1VIN001").putExtra("userID", "9876543210").putExtra("encryptedVin", "enc001");
        AlertsAndConfigurationActivity screen = Robolectric.buildActivity(AlertsAndConfigurationActivity.class, intent).setup().get();
        Jobs.await(() -> screen.alertItems != null);
        Jobs.row(screen.dynamicAlertRecycler, 0).findViewById(R.id.layout_config_data).performClick();
        Jobs.await(() -> screen.getSupportFragmentManager().findFragmentByTag("ConfigureAlert") != null);
        Dialog sheet = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ConfigureAlert")).getDialog();
        ((SeekBar) sheet.findViewById(R.id.limit_seekbar)).setProgress(20); // 40 km/h and 20 more
        sheet.findViewById(R.id.btn_done).performClick();

        Jobs.await(() -> screen.dialog.isShowing());
        assertEquals(screen.getString(R.string.over_speed_update_next_cycle),
                ((TextView) screen.dialog.findViewById(R.id.tv_alert_primary_message)).getText().toString());
        View close = screen.dialog.findViewById(R.id.btn_yes);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(screen.dialog.isShowing());
        assertEquals(60, overSpeed.get("alertThreshold").getAsInt());
    }
}

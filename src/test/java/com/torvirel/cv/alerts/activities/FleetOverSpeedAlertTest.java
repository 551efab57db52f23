package com.torvirel.cv.alerts.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.alerts.fragment.ConfigureSpeedAndIdleTimeFragment;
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

// Configure fleet alerts: the over-speed alert shows its fleet-wide limit and each vehicle's setting, and switching it on for the fleet is saved;
// a new fleet-wide limit and a vehicle's own limit are saved and shown.
@RunWith(RobolectricTestRunner.class)
public class FleetOverSpeedAlertTest {
    private Backend backend;
    private JsonObject fleetWide, ownLimit;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:11, vin:'VIN11', encryptVin:'ENC11', registrationNumber:'MH12AB11'},"
                + " {id:12, vin:'VIN12', encryptVin:'ENC12', registrationNumber:'MH12AB12'}]"));
        JsonObject manager = new JsonObject();
        manager.add("owner", owner.get("id"));
        manager.addProperty("role", 4);
        manager.addProperty("firstName", "Ravi");
        manager.add("vehicleIds", new JsonArray());
        manager.getAsJsonArray("vehicleIds").add(11);
        manager.getAsJsonArray("vehicleIds").add(12);
        backend.store.insert("users", manager);
        fleetWide = new JsonObject();
        fleetWide.add("userId", owner.get("id"));
        fleetWide.addProperty("alertType", 1);
        fleetWide.addProperty("alertStatus", 0);
        fleetWide.addProperty("alertThreshold", 80);
        backend.store.insert("fleetAlertConfig", fleetWide);
        ownLimit = new JsonObject();
        ownLimit.addProperty("vin", "ENC12");
        ownLimit.addProperty("alertType", 1);
        ownLimit.addProperty("alertStatus", 1);
        ownLimit.addProperty("alertThreshold", 60);
        backend.store.insert("alertSettings", ownLimit);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void switchingTheAlertOnForTheFleetIsSaved() throws Exception {
        // The alert configuration list opens this screen with the tapped alert type.
        Intent intent = new Intent(MahindraApplication.appContext, CVOwnerAlertConfigActivity.class).putExtra("AlertType", 1);
        CVOwnerAlertConfigActivity screen = Robolectric.buildActivity(CVOwnerAlertConfigActivity.class, intent).setup().get();
        Jobs.await(() -> screen.vinObjects.size() == 2 && screen.acConfigValue.getText().length() > 0);
        assertEquals("80 ", screen.acConfigValue.getText().toString());
        assertEquals(60, screen.vinObjects.get(1).getAlertThreshold().intValue());

        screen.enableSwitch.performClick();
        Jobs.await(() -> fleetWide.get("alertStatus").getAsInt() == 1 && !screen.getLoadingDialog().showing);
        assertEquals(80, fleetWide.get("alertThreshold").getAsInt());
    }

    @Test
    public void newLimitsForTheFleetAndAVehicleAreSaved() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, CVOwnerAlertConfigActivity.class).putExtra("AlertType", 1);
        CVOwnerAlertConfigActivity screen = Robolectric.buildActivity(CVOwnerAlertConfigActivity.class, intent).setup().get();
        Jobs.await(() -> screen.vinObjects.size() == 2 && screen.acConfigValue.getText().length() > 0);
        screen.enableSwitch.performClick();
        Jobs.await(() -> fleetWide.get("alertStatus").getAsInt() == 1 && !screen.getLoadingDialog().showing);

        screen.acConfigValue.performClick();
        setLimit(screen, 15); // 40 + 15 km/h
        Jobs.await(() -> "55 ".equals(screen.acConfigValue.getText().toString()));
        assertEquals(55, fleetWide.get("alertThreshold").getAsInt());

        ownLimitValue(screen).performClick(); // MH12AB12, its own limit on
        setLimit(screen, 25);
        Jobs.await(() -> ownLimit.get("alertThreshold").getAsInt() == 65 && screen.vinObjects.get(1).getAlertThreshold() == 65
                && !screen.getLoadingDialog().showing);
        assertEquals("65 ", ownLimitValue(screen).getText().toString());
        assertEquals("55 ", screen.acConfigValue.getText().toString());
    }

    private static TextView ownLimitValue(CVOwnerAlertConfigActivity screen) throws InterruptedException {
        View group = Jobs.row(screen.vehicleList, 0);
        RecyclerView vehicles = group.findViewById(R.id.rv_section_vehicle_list);
        if (vehicles.getAdapter() == null) group.performClick(); // the manager's group opens
        return Jobs.row(vehicles, 1).findViewById(R.id.cv_ac_config_value);
    }

    private static void setLimit(CVOwnerAlertConfigActivity screen, int progress) {
        shadowOf(Looper.getMainLooper()).idle();
        ConfigureSpeedAndIdleTimeFragment limit = (ConfigureSpeedAndIdleTimeFragment) screen.getSupportFragmentManager().findFragmentByTag("ConfigureAlert");
        limit.limitSeekBar.setProgress(progress);
        limit.getDialog().findViewById(R.id.btn_done).performClick();
    }
}

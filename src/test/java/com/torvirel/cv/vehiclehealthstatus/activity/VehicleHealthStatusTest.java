package com.torvirel.cv.vehiclehealthstatus.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.vehiclehealthstatus.models.VehicleHealthStatusModel;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A fleet vehicle's health: the tiles show the lamps its device last reported on.
@RunWith(RobolectricTestRunner.class)
public class VehicleHealthStatusTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList", JsonParser.parseString("[{id: 7, registrationNumber: 'MH12AB1234'}]"));
        backend.store.insert("vehicle_health", JsonParser.parseString("{vehicleId: 7, canData: {stsFuelLvl: 0, stsEngTemp: 1, stsMIL: 0}}").getAsJsonObject());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theEngineTemperatureLampShows() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, VehicleHealthStatusActivity.class).putExtra("vehicle_id", 7);
        VehicleHealthStatusActivity screen = Robolectric.buildActivity(VehicleHealthStatusActivity.class, intent).setup().get();
        Jobs.await(() -> screen.getStatusItems().stream().anyMatch(VehicleHealthStatusModel::getCritical));
        VehicleHealthStatusModel lit = screen.getStatusItems().stream().filter(VehicleHealthStatusModel::getCritical).findFirst().get();
        assertEquals(screen.getString(R.string.cv_engine_temp), lit.getAlertName());
    }
}

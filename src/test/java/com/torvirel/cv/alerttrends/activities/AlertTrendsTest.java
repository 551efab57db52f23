package com.torvirel.cv.alerttrends.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.util.Calendar;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// See the fleet alert trends: the stored alerts of the owner's chosen vehicles in the picked days, counted by type.
@RunWith(RobolectricTestRunner.class)
public class AlertTrendsTest {
    private Backend backend;
    private final long today = System.currentTimeMillis();

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", new JsonArray());
        vehicle(owner, "VIN1", true);
        vehicle(owner, "VIN2", true);
        vehicle(owner, "VIN3", false);
        alert("VIN1", "Over Speed Alert", today);
        alert("VIN1", "Over Speed Alert", today);
        alert("VIN1", "Low Fuel Alert", today - 40L * 24 * 3600 * 1000); // before the picked days
        alert("VIN2", "Over Speed Alert", today);
        alert("VIN2", "Low Fuel Alert", today);
        alert("VIN3", "Over Speed Alert", today); // not a chosen vehicle
    }

    private static void vehicle(JsonObject owner, String vin, boolean chosen) {
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vin", vin);
        vehicle.addProperty("registrationNumber", "MH12" + vin);
        vehicle.addProperty("favourite", chosen);
        owner.getAsJsonArray("vehicleList").add(vehicle);
    }

    private void alert(String vin, String name, long date) {
        JsonObject alert = new JsonObject();
        alert.addProperty("vin", vin);
        alert.addProperty("alertName", name);
        alert.addProperty("alertDate", date);
        backend.store.insert("alerts", alert);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void alertsOfTheChosenVehiclesAreCounted() throws Exception {
        AlertsLogActivity trends = Robolectric.buildActivity(AlertsLogActivity.class).setup().get();
        Jobs.await(() -> trends.selectedVehicleVins != null);
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        pickDate(trends, R.id.et_cv_input_start_date, weekAgo);
        pickDate(trends, R.id.et_cv_input_end_date, Calendar.getInstance());
        Jobs.touch(trends.findViewById(R.id.et_cv_no_vehicles)); // one touch opens the vehicles' picker
        assertEquals(CVAllVehiclesActivity.class.getName(), shadowOf(trends).getNextStartedActivity().getComponent().getClassName());
        Jobs.touch(trends.findViewById(R.id.cv_btn_search));

        Jobs.await(() -> trends.alertData != null);
        assertEquals(3, trends.alertData.getHeaders().getOverSpeedAlert().intValue());
        assertEquals(1, trends.alertData.getHeaders().getLowFuelAlert().intValue());
        assertEquals(2, trends.overSpeedCount); // vehicles that over-sped
        assertEquals(trends.getString(R.string.cv_alerts_count, "4"), trends.alertCountView.getText().toString());
    }

    private static void pickDate(AlertsLogActivity trends, int field, Calendar day) {
        Jobs.touch(trends.findViewById(field)); // one touch opens the picker
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

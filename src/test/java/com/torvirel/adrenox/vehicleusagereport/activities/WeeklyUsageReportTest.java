package com.torvirel.adrenox.vehicleusagereport.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.time.Duration;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// See the weekly usage report: this week's trips of the car are added up into distance, speed and economy.
@RunWith(RobolectricTestRunner.class)
public class WeeklyUsageReportTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
        CommonHelper.getWeekRange(0);
        long week = CommonHelper.weekStartMillis;
        trip(week + 3_600_000, 2, 120, 110, 8);
        trip(week + 86_400_000, 1, 60, 95, 4);
        trip(week - 86_400_000, 5, 500, 130, 30);
    }

    private void trip(long start, int hours, double km, int topSpeed, double litres) {
        JsonObject trip = new JsonObject();
        trip.addProperty("vehicleId", 42);
        trip.addProperty("vin", "MA1VIN001");
        trip.addProperty("startTime", start);
        trip.addProperty("endTime", start + hours * 3_600_000L);
        trip.addProperty("distance", km);
        trip.addProperty("topSpeed", topSpeed);
        trip.addProperty("fuelConsumed", litres);
        trip.addProperty("idleTime", 300);
        trip.addProperty("harshAcceleration", 1);
        trip.addProperty("transmissionType", "AT");
        backend.store.insert("trips", trip);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void thisWeeksTripsAreAddedUp() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, VehicleUsageReportActivity.class).putExtra("VehicleID", 42);
        VehicleUsageReportActivity screen = Robolectric.buildActivity(VehicleUsageReportActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        View week = screen.weekFragment.rootView;
        TextView distance = week.findViewById(R.id.vur_dist_score_at);
        Jobs.await(() -> distance.getText().length() > 0);
        assertEquals("180", distance.getText().toString());
        assertEquals("110", ((TextView) week.findViewById(R.id.vur_speed_quantity_at)).getText().toString());
        assertEquals("60", ((TextView) week.findViewById(R.id.vur_speed_avg_at)).getText().toString());
        assertEquals("15", ((TextView) week.findViewById(R.id.vur_fuel_avg_at)).getText().toString());
    }

    @Test
    public void aCarWithNoTripsThisWeekSaysSo() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, VehicleUsageReportActivity.class).putExtra("VehicleID", 7);
        VehicleUsageReportActivity screen = Robolectric.buildActivity(VehicleUsageReportActivity.class, intent).setup().get();
        Jobs.await(() -> screen.weekFragment.noDataText.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.no_data_available), screen.weekFragment.noDataText.getText().toString());
    }
}

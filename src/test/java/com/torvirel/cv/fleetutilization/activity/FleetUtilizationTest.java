package com.torvirel.cv.fleetutilization.activity;

import static org.junit.Assert.assertEquals;

import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.databinding.FleetUtilizationBinding2;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.fleetutilization.fragments.FleetUtilizationFragment;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Fleet utilization: the owner's vehicle ran two hours on a consignment trip and three hours in
// all today; the report of the day (dates as the pickers leave them) shows the hours with and
// without a consignment.
@RunWith(RobolectricTestRunner.class)
public class FleetUtilizationTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:7, vin:'V7', registrationNumber:'MH12AB1234', favourite:true}]"));
        long start = LocalDate.now().atTime(0, 5).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        backend.store.insert("trips", (JsonObject) JsonParser.parseString("{vehId:'7', tripStatus:4, startedAt:" + start + ", endedAt:" + (start + 7_200_000)
                + ", owner:" + owner.get("id") + ", orders:[{consignmentType:1}]}"));
        backend.store.insert("trips", (JsonObject) JsonParser.parseString("{vin:'V7', startTime:" + start + ", endTime:" + (start + 10_800_000)
                + ", distance:120, fuelConsumed:30, idleTime:3600}"));
        for (int hour = 0; hour <= 2; hour++) {
            backend.store.insert("positions", (JsonObject) JsonParser.parseString("{vin:'V7', time:" + (start + hour * 3_600_000L)
                    + ", latitude:" + (18.5 + hour * 0.4) + ", longitude:73.8, speed:50}"));
        }
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theDaysReportShowsTheHours() throws Exception {
        FleetUtilizationActivity screen = Robolectric.buildActivity(FleetUtilizationActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        FleetUtilizationFragment report = (FleetUtilizationFragment) host.getChildFragmentManager().getFragments().get(0);
        FleetUtilizationBinding2 binding = (FleetUtilizationBinding2) report.getBinding();
        Jobs.await(() -> report.getSelectedVehicleNames() != null);
        String today = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()); // as the date pickers leave it
        binding.fromDateInput.setText(today);
        binding.toDateInput.setText(today);
        report.updateSubmitState();
        binding.executePendingBindings();
        binding.getSearchButton().performClick();
        Jobs.await(() -> binding.model != null);
        assertEquals(2L, (long) binding.model.getRunningWithConsignment());
        assertEquals(1L, (long) binding.model.getRunningWithOutConsignment());
        Jobs.row(binding.recyclerView, 0); // the consignment's row
    }
}

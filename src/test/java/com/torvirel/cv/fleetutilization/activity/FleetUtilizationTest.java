package com.torvirel.cv.fleetutilization.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.databinding.FleetUtilizationBindingImpl;
import com.torvirel.adrenox.databinding.FragmentSelectVehiclesBinding;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.fleetutilization.adapter.UtilizationViewHolder;
import com.torvirel.cv.fleetutilization.fragments.FleetUtilizationFragment;
import com.torvirel.cv.fleetutilization.fragments.SelectVehiclesFragment;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Fleet utilization: the owner's vehicle ran two hours on a consignment trip and three hours in
// all today; the report of the day (dates as the pickers leave them) shows the hours with and
// without a consignment. The vehicles are picked by touch on the report's vehicle picker.
@RunWith(RobolectricTestRunner.class)
public class FleetUtilizationTest {
    private Backend backend;
    private JsonObject owner;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        owner = Jobs.signIn(backend, 1);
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
        FleetUtilizationFragment report = report(Robolectric.buildActivity(FleetUtilizationActivity.class).setup().get());
        FleetUtilizationBindingImpl binding = (FleetUtilizationBindingImpl) report.getBinding();
        Jobs.await(() -> report.getSelectedVehicleNames() != null);
        pickToday(binding.fromDateInput); // the pickers open at today
        pickToday(binding.toDateInput);
        assertEquals("Search", binding.getSearchButton().getText().toString());
        Jobs.touch(binding.getSearchButton());
        Jobs.await(() -> binding.model != null);
        assertEquals(2L, (long) binding.model.getRunningWithConsignment());
        assertEquals(1L, (long) binding.model.getRunningWithOutConsignment());
        Jobs.row(binding.recyclerView, 0); // the consignment's row
    }

    // With no favourite vehicle, select-all shows the fleet's rows; one is unticked by its box, and Done brings the rest to the report.
    @Test
    public void thePickedVehiclesComeBackToTheReport() throws Exception {
        JsonArray fleet = owner.getAsJsonArray("vehicleList");
        fleet.get(0).getAsJsonObject().addProperty("favourite", false);
        fleet.add(JsonParser.parseString("{id:8, vin:'V8', registrationNumber:'MH12CD5678', favourite:false}"));
        FleetUtilizationActivity screen = Robolectric.buildActivity(FleetUtilizationActivity.class).setup().get();
        FleetUtilizationFragment report = report(screen);
        Jobs.await(() -> "".equals(report.getSelectedVehicleNames()));
        Jobs.touch(((FleetUtilizationBindingImpl) report.getBinding()).vehicleSelectText);
        shadowOf(Looper.getMainLooper()).idle();
        SelectVehiclesFragment picker = (SelectVehiclesFragment) host(screen).getPrimaryNavigationFragment();
        FragmentSelectVehiclesBinding binding = (FragmentSelectVehiclesBinding) picker.binding;
        binding.edtSearchVehicles.setText("MH12CD"); // a registration typed as printed, in capitals, finds its vehicle
        Jobs.await(() -> picker.vehicleAdapter.getItemCount() == 1);
        binding.edtSearchVehicles.setText("");
        Jobs.await(() -> picker.vehicleAdapter.getItemCount() == 2);
        Jobs.touch(binding.rootLayout); // select all
        View second = Jobs.row(binding.vehicleList, 1);
        Jobs.touch(((UtilizationViewHolder) binding.vehicleList.getChildViewHolder(second)).binding.favouriteCheckBox);
        assertEquals("Done", binding.getMboundView4().getText().toString());
        Jobs.touch(binding.getMboundView4());
        Jobs.await(() -> host(screen).getPrimaryNavigationFragment() == report && "7".equals(report.getSelectedVehicleNames()));
        assertTrue(fleet.get(0).getAsJsonObject().get("favourite").getAsBoolean());
    }

    private static FragmentManager host(FleetUtilizationActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
    }

    private static FleetUtilizationFragment report(FleetUtilizationActivity screen) {
        return (FleetUtilizationFragment) host(screen).getFragments().get(0);
    }

    private static void pickToday(View field) {
        Jobs.touch(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the form's bindings settle on the next frames
    }
}

package com.torvirel.cv.vehiclechecklist.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.common.network.HttpClientFactory;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The owner sets up the vehicle checklist: the checklists offered are listed, their alerts are
// switched on, and the fleet's vehicles are picked for their drivers to fill them.
@RunWith(RobolectricTestRunner.class)
public class ChecklistSetUpTest {
    private Backend backend;
    private JsonObject owner;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id: 7, registrationNumber: 'MH12AB1234'}, {id: 8, registrationNumber: 'MH12AB5678'}]"));
        backend.store.insert("checklists", JsonParser.parseString("{name: 'Daily check', type: 'DAILY', frequency: {id: 1, name: 'Daily'}}").getAsJsonObject());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theChecklistIsAskedForOnTheFleetsVehicles() throws Exception {
        // As the alert configuration list opens it.
        VehicleChecklistActivity screen = Robolectric.buildActivity(VehicleChecklistActivity.class).setup().get();
        // both answers taken: the alert setting's, come late, would switch the alerts back off
        Jobs.await(() -> screen.adapter.getItemCount() == 1 && !screen.loader.showing
                && HttpClientFactory.defaultClient.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        View checklist = Jobs.row(screen.binding.checklistRecycler, 0);
        assertEquals("Daily check", ((TextView) checklist.findViewById(R.id.tv_oem_checklist)).getText().toString());
        screen.binding.alertSwitch.performClick();
        Jobs.await(() -> owner.has("checklistAlerts") && owner.get("checklistAlerts").getAsBoolean());

        Jobs.touch(screen.findViewById(R.id.tv_manage_vehicles));
        VCAddVehiclesActivity vehicles = Jobs.follow(screen, VCAddVehiclesActivity.class);
        RecyclerView list = vehicles.binding.vehicleList;
        Jobs.row(list, 1);
        Jobs.touch(vehicles.binding.selectAllCheckBox); // select all
        assertEquals("Save", vehicles.binding.saveButton.getText().toString());
        Jobs.touch(vehicles.binding.saveButton);
        Jobs.await(() -> owner.getAsJsonArray("vehicleList").get(1).getAsJsonObject().has("checkListPreference"));
        for (int i = 0; i < 2; i++) {
            assertEquals(1, owner.getAsJsonArray("vehicleList").get(i).getAsJsonObject().get("checkListPreference").getAsInt());
        }
        assertTrue(owner.get("checklistAlerts").getAsBoolean());
    }
}

package com.torvirel.cv.fleetmanagerprofile.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Add a fleet manager: the owner fills the manager form from the manager list, the backend stores
// the manager, and the list shows it when the owner comes back.
@RunWith(RobolectricTestRunner.class)
public class AddFleetManagerTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = new JsonObject();
        owner.addProperty("mobileNumber", "9876543210");
        owner.addProperty("role", 1);
        backend.store.insert("users", owner);
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", "Bearer " + backend.store.openSession(owner));
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void anAddedManagerShowsInTheManagerList() throws Exception {
        ActivityController<CVFleetManagerListActivity> list = Robolectric.buildActivity(CVFleetManagerListActivity.class).setup();
        Jobs.await(() -> !list.get().loader.showing);
        list.get().onRetry2();
        CVAddFleetManagerActivity form = Jobs.follow(list.get(), CVAddFleetManagerActivity.class);
        form.getBinding().input2.setText("Meena Rao");
        form.getBinding().input3.setText("9012345678");
        form.getBinding().input1.setText("North fleet");
        form.getBinding().saveButton.performClick();
        Jobs.await(form::isFinishing);

        list.pause().resume();
        Jobs.await(() -> list.get().fleetAdapter.getItemCount() == 1);
        FleetManagerListDataModel manager = (FleetManagerListDataModel) list.get().fleetAdapter.getManagers().get(0);
        assertEquals("Meena Rao", manager.getFirstName());
        assertEquals("North fleet", manager.getProfileName());
    }
}

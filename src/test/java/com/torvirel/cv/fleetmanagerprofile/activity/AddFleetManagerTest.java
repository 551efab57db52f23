package com.torvirel.cv.fleetmanagerprofile.activity;

import static org.junit.Assert.assertEquals;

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
        Jobs.signIn(backend, 1);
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

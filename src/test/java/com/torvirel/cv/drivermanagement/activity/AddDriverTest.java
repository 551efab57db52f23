package com.torvirel.cv.drivermanagement.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.drivermanagement.fragment.NonAssignedFragment;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Add a driver: the owner fills the add-driver form, the backend stores the driver, and the driver
// shows in the owner's not-assigned list.
@RunWith(RobolectricTestRunner.class)
public class AddDriverTest {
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
    public void anAddedDriverShowsInTheDriverList() throws Exception {
        ActivityController<DriverManagementActivity> list = Robolectric.buildActivity(DriverManagementActivity.class).setup();
        list.get().onPairResult("manual", "places");
        CVAddDriverActivity form = Jobs.follow(list.get(), CVAddDriverActivity.class);
        form.fullNameEdit.setText("Ravi Kumar");
        form.mobileNo1Edit.setText("9123456780");
        form.saveButton.performClick();
        Jobs.await(form::isFinishing);

        list.pause().resume();
        list.get().viewPager.setCurrentItem(1);
        NonAssignedFragment notAssigned = (NonAssignedFragment) list.get().getSupportFragmentManager().getFragments().get(1);
        notAssigned.onResume();
        Jobs.await(() -> notAssigned.adapter.getItemCount() == 1);
        TextView name = Jobs.row(notAssigned.recyclerView, 0).findViewById(R.id.tvName);
        assertEquals("Ravi Kumar", name.getText().toString());
    }
}

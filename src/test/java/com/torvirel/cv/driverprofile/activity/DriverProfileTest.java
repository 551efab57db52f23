package com.torvirel.cv.driverprofile.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.drivermanagement.fragment.AddDriverDeetailsBottomSheetFragment;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// My profile: a driver opens the own profile, as the driver home's profile card does, opens a third
// emergency contact by hand through the sheet (kept when the phone turns), changes the e-mail and
// saves; the backend keeps it.
@RunWith(RobolectricTestRunner.class)
public class DriverProfileTest {
    private Backend backend;
    private JsonObject driver;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = Jobs.signIn(backend, 1);
        driver = Jobs.signIn(backend, 2);
        driver.add("owner", owner.get("id"));
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theDriverSavesANewEmail() throws Exception {
        MahindraApplication.getInstance().userId = driver.get("id").getAsString(); // as the home leaves it
        Intent intent = new Intent(MahindraApplication.appContext, DriverProfileActivity.class).putExtra("driverID", driver.get("id").getAsInt());
        ActivityController<DriverProfileActivity> opened = Robolectric.buildActivity(DriverProfileActivity.class, intent).setup();
        Jobs.await(() -> opened.get().driverData != null);
        Jobs.touch(opened.get().emergencyContactEnable3); // a third contact: a sheet asks how to add it
        DriverProfileActivity profile = opened.recreate().get(); // the phone turned while the sheet shows
        Jobs.await(() -> profile.driverData != null);
        AddDriverDeetailsBottomSheetFragment sheet = (AddDriverDeetailsBottomSheetFragment) profile.getSupportFragmentManager().findFragmentByTag("EditRoute");
        Jobs.touch(sheet.sheetView.findViewById(R.id.tvManually));
        assertEquals(View.VISIBLE, profile.emergencyContactName3.getVisibility());
        assertEquals("Asha", profile.fullName.getText().toString());
        profile.emailId.setText("asha@fleet.in");
        Jobs.click(profile, R.id.cv_dm_save_btn);
        Jobs.await(() -> driver.has("email"));
        assertEquals("asha@fleet.in", driver.get("email").getAsString());
    }
}

package com.torvirel.cv.drivermanagement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.drivermanagement.fragment.NonAssignedFragment;

import backend.Backend;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Add a driver: the owner fills the add-driver form with a photo and a licence page, the backend
// stores the driver and the images, and the driver shows in the owner's not-assigned list; from
// there the owner edits the driver and assigns a vehicle; assigning it to a second driver is refused, also when saved again with
// a photo taken with the camera (the camera gets a content Uri of the file to write).
@RunWith(RobolectricTestRunner.class)
public class AddDriverTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList", JsonParser.parseString("[{id:51, registrationNumber:'MH12AB1234'}]"));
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
        form.profilePicUrl = "cGhvdG8="; // as the photo picker leaves it
        form.imageMap.put("first_image", "bGljZW5jZQ==");
        form.saveButton.performClick();
        Jobs.await(form::isFinishing);

        list.pause().resume();
        list.get().viewPager.setCurrentItem(1);
        NonAssignedFragment notAssigned = (NonAssignedFragment) list.get().getSupportFragmentManager().getFragments().get(1);
        notAssigned.onResume();
        Jobs.await(() -> notAssigned.adapter.getItemCount() == 1);
        TextView name = Jobs.row(notAssigned.recyclerView, 0).findViewById(R.id.tvName);
        assertEquals("Ravi Kumar", name.getText().toString());
        JsonObject driver = backend.store.first("users", u -> u.has("owner"));
        assertEquals("cGhvdG8=", upload(driver, "imageUrl"));
        assertEquals("bGljZW5jZQ==", upload(driver, "dlLink"));

        name.performClick();
        CVAddDriverActivity edit = Jobs.follow(list.get(), CVAddDriverActivity.class);
        edit.fullNameEdit.setText("Ravi K Kumar");
        edit.mappedVehicleIds.add(51); // as the vehicle picker leaves it
        edit.saveButton.performClick();
        Jobs.await(edit::isFinishing);
        assertEquals("Ravi K Kumar", driver.get("firstName").getAsString());
        assertEquals(51, driver.getAsJsonArray("vehicleIds").get(0).getAsInt());

        list.get().onPairResult("manual", "places"); // a second driver: her edit that assigns his vehicle is refused
        CVAddDriverActivity second = Jobs.follow(list.get(), CVAddDriverActivity.class);
        second.fullNameEdit.setText("Sita Rao");
        second.mobileNo1Edit.setText("9123456781");
        second.saveButton.performClick();
        Jobs.await(second::isFinishing);
        list.pause().resume();
        notAssigned.onResume();
        Jobs.await(() -> "Sita Rao".equals(notAssigned.adapter.drivers.get(0).getFirstName()));
        Jobs.row(notAssigned.recyclerView, 0).findViewById(R.id.tvName).performClick();
        CVAddDriverActivity refused = Jobs.follow(list.get(), CVAddDriverActivity.class);
        refused.mappedVehicleIds.add(51); // as the vehicle picker leaves it
        refused.saveButton.performClick();
        Jobs.await(() -> refused.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(refused.getString(R.string.cv_driver_assign_error_text),
                ((TextView) refused.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertFalse(refused.isFinishing());

        Intent camera = Jobs.cameraStarted(refused, R.id.cv_dm_add_image); // a new photo taken, the edit saved again: refused too
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(refused.cameraImagePath)); // the Uri's file, as the camera writes it
        shadowOf(refused).receiveResult(camera, Activity.RESULT_OK, null);
        Jobs.await(() -> !refused.loader.showing && refused.findViewById(com.google.android.material.R.id.snackbar_text) == null); // the first refusal's note gone
        refused.saveButton.performClick();
        Jobs.await(() -> refused.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(refused.getString(R.string.cv_driver_assign_error_text),
                ((TextView) refused.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertFalse(refused.isFinishing());
    }

    private String upload(JsonObject driver, String field) {
        return backend.store.first("uploads", u -> u.get("url").equals(driver.get(field))).get("bytes").getAsString();
    }
}

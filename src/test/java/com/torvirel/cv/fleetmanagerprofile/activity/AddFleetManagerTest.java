package com.torvirel.cv.fleetmanagerprofile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.drivermanagement.fragment.AddDriverProfilepictureFragment;
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerViewHolder;
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// Add a fleet manager: the owner fills the manager form from the manager list (the photo's sheet stays when the phone
// turns; "Take photo" starts the camera; Save waits for the
// required fields, each field's check shows under that field), ticks one vehicle of three, the backend stores
// the manager, and the list shows it when the owner comes back; an edit keeps her vehicle and adds one; an edit that adds
// a second manager's vehicle is refused and the form stays; a swipe unlinks the manager. A fleet with 22 managers
// keeps the list's title bar, "+" and search on a phone's screen.
@RunWith(RobolectricTestRunner.class)
public class AddFleetManagerTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList", JsonParser.parseString("[{id:61, registrationNumber:'MH12AB0061'},"
                + " {id:62, registrationNumber:'MH12AB0062'}, {id:63, registrationNumber:'MH12AB0063'}]"));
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
        assertFalse(form.getBinding().saveButton.isEnabled());
        form.findViewById(R.id.cv_fm_add_image).performClick(); // "Remove" on the photo's sheet leaves Save off on an empty form
        shadowOf(Looper.getMainLooper()).idle();
        ((AddDriverProfilepictureFragment) form.getSupportFragmentManager().findFragmentByTag("AddProfile")).sheetView.findViewById(R.id.cv_remove).performClick();
        assertFalse(form.getBinding().saveButton.isEnabled());
        Jobs.cameraStarted(form, R.id.cv_fm_add_image); // "Take photo" starts the camera on a file of the app's provider
        Jobs.touch(form.getBinding().fullNameInput); // the date of birth: one touch opens its picker
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        Jobs.touch(form.getBinding().secondaryMobileInput); // "add an emergency contact": its sheet, and the contact's fields
        DialogFragment contactSheet = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("EditRoute");
        assertTrue(contactSheet.isAdded() && form.getBinding().emailInput.isShown());
        contactSheet.dismiss();
        form.getBinding().mobileInput.setText("meena@"); // the e-mail field
        assertEquals(form.getString(R.string.invalid_email_rule), form.getBinding().errorNameText.getText().toString());
        assertEquals("", form.getBinding().errorMobileSecondText.getText().toString()); // the full name's label
        form.getBinding().mobileInput.setText("meena@fleet.in");
        form.getBinding().input2.setText("Meena Rao");
        form.getBinding().input3.setText("9012345678");
        form.getBinding().input1.setText("North fleet");

        tick(form, 1);
        assertEquals("Save", form.getBinding().saveButton.getText().toString());
        Jobs.touch(form.getBinding().saveButton);
        Jobs.await(form::isFinishing);

        list.pause().resume();
        Jobs.await(() -> list.get().fleetAdapter.getItemCount() == 1);
        FleetManagerListDataModel manager = (FleetManagerListDataModel) list.get().fleetAdapter.getManagers().get(0);
        assertEquals("Meena Rao", manager.getFirstName());
        assertEquals("North fleet", manager.getProfileName());
        JsonObject row = backend.store.first("users", u -> u.get("role").getAsInt() == 4);
        assertEquals("[62]", row.getAsJsonArray("vehicleIds").toString());

        RecyclerView rows = list.get().binding.recyclerView; // edit her: her vehicle stays ticked, one more is added
        ((FleetManagerViewHolder) rows.getChildViewHolder(Jobs.row(rows, 0))).binding.iconRight.performClick();
        CVAddFleetManagerActivity edit = Jobs.follow(list.get(), CVAddFleetManagerActivity.class);
        tick(edit, 2);
        edit.getBinding().saveButton.performClick();
        Jobs.await(edit::isFinishing);
        assertEquals("[62,63]", row.getAsJsonArray("vehicleIds").toString());

        list.get().onRetry2(); // a second manager keeps the first vehicle: her edit that adds it is refused
        CVAddFleetManagerActivity second = Jobs.follow(list.get(), CVAddFleetManagerActivity.class);
        second.getBinding().mobileInput.setText("ravi@fleet.in");
        second.getBinding().input2.setText("Ravi Das");
        second.getBinding().input3.setText("9012345679");
        second.getBinding().input1.setText("South fleet");
        tick(second, 0);
        second.getBinding().saveButton.performClick();
        Jobs.await(second::isFinishing);
        list.pause().resume();
        Jobs.await(() -> list.get().fleetAdapter.getItemCount() == 2);
        ((FleetManagerViewHolder) rows.getChildViewHolder(Jobs.row(rows, 0))).binding.iconRight.performClick();
        CVAddFleetManagerActivity refused = Jobs.follow(list.get(), CVAddFleetManagerActivity.class);
        tick(refused, 0);
        refused.getBinding().saveButton.performClick();
        Jobs.await(() -> refused.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(refused.getString(R.string.info_request_failed),
                ((TextView) refused.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertFalse(refused.isFinishing());
        assertEquals("[62,63]", row.getAsJsonArray("vehicleIds").toString());

        new SwipeDeleteCallback(list.get(), 17).onSwiped(rows.getChildViewHolder(Jobs.row(rows, 0)), ItemTouchHelper.LEFT);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Jobs.await(() -> list.get().fleetAdapter.getItemCount() == 1);
        assertFalse(row.has("owner"));
    }

    @Test
    public void thePhotoSheetStaysWhenThePhoneTurns() throws Exception {
        CVFleetManagerListActivity list = Robolectric.buildActivity(CVFleetManagerListActivity.class).setup().get();
        Jobs.await(() -> !list.loader.showing);
        list.onRetry2();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CVAddFleetManagerActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<CVAddFleetManagerActivity> opened = Robolectric.buildActivity(CVAddFleetManagerActivity.class, next).setup();
        opened.get().findViewById(R.id.cv_fm_add_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CVAddFleetManagerActivity form = opened.recreate().get(); // the phone turned while the sheet shows
        AddDriverProfilepictureFragment sheet = (AddDriverProfilepictureFragment) form.getSupportFragmentManager().findFragmentByTag("AddProfile");
        View remove = sheet.sheetView.findViewById(R.id.cv_remove);
        assertTrue(remove.isShown()); // the profile photo's title, with its "Remove" row
        remove.performClick();
        assertFalse(sheet.dialog.isShowing());
    }

    @Test
    public void aTakenPhotoKeepsTheForm() throws Exception {
        CVFleetManagerListActivity list = Robolectric.buildActivity(CVFleetManagerListActivity.class).setup().get();
        Jobs.await(() -> !list.loader.showing);
        list.onRetry2();
        CVAddFleetManagerActivity form = Jobs.follow(list, CVAddFleetManagerActivity.class);
        Intent camera = Jobs.cameraStarted(form, R.id.cv_fm_add_image);
        String shot = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment(); // the camera writes the photo
        try (FileOutputStream photo = new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".Profile/" + shot))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        Jobs.await(() -> form.getProfileBitmap() != null);
        assertFalse(form.isFinishing());
    }

    // The form's vehicle picker finds a vehicle by its registration typed as printed, in capitals.
    @Test
    public void thePickerFindsARegistrationTypedAsPrinted() throws Exception {
        CVFleetManagerListActivity list = Robolectric.buildActivity(CVFleetManagerListActivity.class).setup().get();
        Jobs.await(() -> !list.loader.showing);
        list.onRetry2();
        CVAddFleetManagerActivity form = Jobs.follow(list, CVAddFleetManagerActivity.class);
        form.getBinding().addImageView.performClick();
        CVFleetMangerVehicleAddActivity picker = Jobs.follow(form, CVFleetMangerVehicleAddActivity.class);
        Jobs.await(() -> picker.getVehicles().size() == 3);
        picker.binding.nameInput.setText("MH12AB0063");
        Jobs.await(() -> picker.vehicleAdapter.getItemCount() == 1);
        Jobs.row(picker.binding.profileList, 0);
        assertEquals(1, picker.binding.profileList.getChildCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xxhdpi")
    public void aLongManagerListKeepsItsTitleBarAndSearch() throws Exception {
        JsonObject owner = backend.store.first("users", u -> u.get("role").getAsInt() == 1);
        for (int i = 0; i < 22; i++) { // the managers that the server holds for the owner's fleet
            JsonObject manager = JsonParser.parseString("{role:4, firstName:'Manager " + i + "', mobileNumber:'90123450" + (10 + i) + "', vehicleIds:[]}").getAsJsonObject();
            manager.add("owner", owner.get("id"));
            backend.store.insert("users", manager);
        }
        CVFleetManagerListActivity list = Robolectric.buildActivity(CVFleetManagerListActivity.class).setup().get();
        Jobs.await(() -> list.fleetAdapter.getItemCount() == 22);
        list.binding.searchEditText.setText("MANAGER 21"); // a name typed in capitals finds its manager
        Jobs.await(() -> list.fleetAdapter.getItemCount() == 1);
        View window = Jobs.row(list.binding.recyclerView, 0).getRootView();
        for (int id : new int[]{R.id.text_title, R.id.img_add, R.id.fm_ml_edt_search_vehicles}) {
            View view = list.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view.isShown() && at[1] >= 0 && at[1] + view.getHeight() < window.getHeight());
        }
    }

    /** The form's vehicle picker opened, the vehicle at the row ticked and saved back to the form. */
    private void tick(CVAddFleetManagerActivity form, int position) throws Exception {
        form.getBinding().addImageView.performClick();
        Intent pick = shadowOf(form).peekNextStartedActivityForResult().intent;
        CVFleetMangerVehicleAddActivity picker = Jobs.follow(form, CVFleetMangerVehicleAddActivity.class);
        Jobs.await(() -> picker.getVehicles().size() == 3);
        Jobs.row(picker.binding.profileList, position).performClick();
        assertEquals("Save", picker.binding.saveButton.getText().toString());
        Jobs.await(picker.binding.saveButton::isEnabled); // on the next frame
        Jobs.touch(picker.binding.saveButton);
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}

package com.torvirel.cv.vehicledocuments.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// The fleet's documents: the owner sees each document type's counts by status, adds another document with a
// picture of it (its source sheet stays when the phone turns), and it counts as valid and opens again;
// the driving-licence row lists the drivers by the state of their licence.
@RunWith(RobolectricTestRunner.class)
public class FleetDocumentsTest {
    private Backend backend;
    private JsonObject owner;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:7, vin:'MA1VIN007', encryptVin:'ENC7', registrationNumber:'MH12AB1234'},"
                + "{id:8, vin:'MA1VIN008', encryptVin:'ENC8', registrationNumber:'MH12AB5678'}]"));
        for (int type = 1; type <= 5; type++) backend.store.insert("documentTypes", JsonParser.parseString("{typeId:" + type + "}").getAsJsonObject());
        JsonObject insurance = JsonParser.parseString("{vin:'MA1VIN007', documentType:1, title:'Policy', expiryDate:'"
                + LocalDate.now().minusDays(3) + "'}").getAsJsonObject();
        insurance.add("ownerId", owner.get("id"));
        backend.store.insert("documents", insurance);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private static String count(CVConsolidateDocumentListActivity list, int row, int id) {
        RecyclerView.ViewHolder holder = list.documentAdapter.createViewHolder(list.recyclerView, row);
        list.documentAdapter.bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void anAddedDocumentCountsAsValid() throws Exception {
        CVConsolidateDocumentListActivity list = Robolectric.buildActivity(CVConsolidateDocumentListActivity.class).setup().get();
        Jobs.await(() -> list.documentAdapter.items != null);
        assertEquals("1", count(list, 0, R.id.cd_expired));
        assertEquals("1", count(list, 0, R.id.cd_not_available));
        assertEquals("0", count(list, 4, R.id.cd_valid));

        CVAddOtherDocumentActivity add = Robolectric.buildActivity(CVAddOtherDocumentActivity.class).setup().get();
        assertNotNull(add.getParentView()); // the snackbars' anchor
        assertEquals(0, Jobs.top(add.getBinding().docTitlebarview)); // the form's one title bar comes first
        add.getBinding().etDisplayName.setText("Permit");
        File page = new File(MahindraApplication.appContext.getCacheDir(), "permit.jpg");
        try (FileOutputStream out = new FileOutputStream(page)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Jobs.touch(add.getBinding().pageOneSource); // the page's picture, then "gallery" in the options sheet
        ArrayList<View> gallery = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(gallery, add.getString(R.string.cv_choose_from_gallery), View.FIND_VIEWS_WITH_TEXT);
        Jobs.touch(gallery.get(0));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(page)));
        assertNotNull(add.getBinding().scannedImgOne.getDrawable()); // the picked page's thumbnail
        Jobs.touch(add.getBinding().etDocTitle); // the expiry date
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate nextYear = LocalDate.now().plusYears(1);
        picker.getDatePicker().updateDate(nextYear.getYear(), nextYear.getMonthValue() - 1, nextYear.getDayOfMonth());
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Save", add.getBinding().buttonSave.getText().toString());
        Jobs.touch(add.getBinding().buttonSave);
        Jobs.await(add::isFinishing);

        list.onRefresh();
        Jobs.await(() -> count(list, 4, R.id.cd_valid).equals("1"));
        JsonObject permit = backend.store.first("documents", d -> d.get("documentType").getAsInt() == 5);
        assertEquals("Permit", permit.get("title").getAsString());
        assertNotNull(backend.store.first("uploads", u -> u.get("url").equals(permit.get("pageOneUrl"))));

        Jobs.follow(add, CVOthersVehicleDocumentsActivity.class); // opened by the save
        Jobs.row(list.recyclerView, 4).findViewById(R.id.cd_list_ll).performClick(); // the other documents, then the permit
        CVOthersVehicleDocumentsActivity others = Jobs.follow(list, CVOthersVehicleDocumentsActivity.class);
        assertEquals("Permit", ((TextView) Jobs.row(others.recyclerView, 0).findViewById(R.id.variant_name)).getText().toString());
        Jobs.row(others.recyclerView, 0).performClick();
        Jobs.await(() -> shadowOf(others).peekNextStartedActivity().getComponent() != null); // above the picker's intents
        assertEquals("Permit", Jobs.follow(others, CVAddOtherDocumentActivity.class).getBinding().etDisplayName.getText().toString());
    }

    @Test
    public void thePictureSourceSheetStaysWhenThePhoneTurns() throws Exception {
        ActivityController<CVAddOtherDocumentActivity> opened = Robolectric.buildActivity(CVAddOtherDocumentActivity.class).setup();
        Jobs.touch(opened.get().getBinding().pageOneSource); // the page's picture: the options sheet shows
        CVAddOtherDocumentActivity add = opened.recreate().get(); // the phone turned while the sheet shows
        ArrayList<View> gallery = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(gallery, add.getString(R.string.cv_choose_from_gallery), View.FIND_VIEWS_WITH_TEXT);
        Jobs.touch(gallery.get(0));
        assertEquals(Intent.ACTION_PICK, shadowOf(add).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void theDriversLicencesAreListedByStatus() throws Exception {
        JsonObject driver = JsonParser.parseString("{role:2, firstName:'Salim', lastName:'Khan', mobileNumber:'9000000002'}").getAsJsonObject();
        driver.add("owner", owner.get("id"));
        driver.addProperty("dlExpiryDate", LocalDate.now().minusDays(2).toString());
        backend.store.insert("users", driver);
        CVConsolidateDocumentListActivity list = Robolectric.buildActivity(CVConsolidateDocumentListActivity.class).setup().get();
        Jobs.await(() -> list.documentAdapter.items != null);
        Jobs.row(list.recyclerView, 2).findViewById(R.id.cd_list_ll).performClick();
        CVConsolidateDocumentDetailsActivity licences = Jobs.follow(list, CVConsolidateDocumentDetailsActivity.class);
        Jobs.await(() -> licences.driverAdapter.getItemCount() == 1);
        assertEquals(0, Jobs.top(licences.titleBar));
        assertEquals("Salim Khan", ((TextView) Jobs.row(licences.recyclerView, 0).findViewById(R.id.vehicle_reg_no)).getText().toString());
    }
}

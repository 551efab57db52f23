package com.torvirel.adrenox.documentwallet.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.documentwallet.fragments.DocumentOptionPickerFragment;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicLong;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// Store a document in the wallet: the owner saves the insurance with a page (picked, then taken by the camera instead) and its expiry date, the wallet lists it, and it is deleted.
@RunWith(RobolectricTestRunner.class)
public class DocumentWalletTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).add("vehicleList",
                JsonParser.parseString("[{id:7, vin:'MA1VIN007', encryptVin:'ENC7', registrationNumber:'MH12AB1234'}]"));
        EncryptedPreferences.putString(MahindraApplication.appContext, "role", "owner");
        for (int type = 1; type <= 5; type++) backend.store.insert("documentTypes", JsonParser.parseString("{typeId:" + type + ", documentType:'Type " + type + "', isUserSpecific:false}").getAsJsonObject());
        Shadows.shadowOf(MahindraApplication.getInstance()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA");
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aSavedDocumentIsListed() throws Exception {
        Intent open = new Intent(MahindraApplication.appContext, DocumentWalletListActivity.class)
                .putExtra("vin", "ENC7").putExtra("userID", "1");
        ActivityController<DocumentWalletListActivity> wallet = Robolectric.buildActivity(DocumentWalletListActivity.class, open).setup();
        Jobs.await(() -> wallet.get().adapter != null);
        Jobs.row(wallet.get().recyclerView, 0).findViewById(R.id.marquee_cardview).performClick(); // the insurance row
        DocumentWalletDetailActivity detail = Jobs.follow(wallet.get(), DocumentWalletDetailActivity.class);
        wallet.pause().stop();

        File page = new File(MahindraApplication.appContext.getCacheDir(), "policy.png");
        try (FileOutputStream out = new FileOutputStream(page)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Jobs.touch(detail.pageOneImage); // page one, then "gallery" on its sheet
        Jobs.touch(((DocumentOptionPickerFragment) detail.getSupportFragmentManager().findFragmentByTag("upload_options")).binding.subtitleText);
        Intent pick = Shadows.shadowOf(detail).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(page)));
        assertTrue(detail.pageOneImage.getDrawable() != null && detail.scanImageOne.getVisibility() == View.GONE); // its thumbnail shows
        Jobs.touch(detail.deleteFirstImage); // taken off, then page one by "Take photo": the camera writes its picture where the app's "output" extra says
        assertEquals(View.VISIBLE, detail.scanImageOne.getVisibility());
        Jobs.touch(detail.pageOneImage);
        Jobs.touch(((DocumentOptionPickerFragment) detail.getSupportFragmentManager().findFragmentByTag("upload_options")).binding.titleText);
        Intent camera = Shadows.shadowOf(detail).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // content://<app>.provider/external_cache/<file>
        try (FileOutputStream out = new FileOutputStream(new File(detail.getExternalCacheDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(detail.pageOneImage.getDrawable() != null && detail.scanImageOne.getVisibility() == View.GONE);
        Jobs.click(detail, R.id.et_expiry_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(2031, 0, 31);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        Jobs.click(detail, R.id.button_save);
        Jobs.await(detail::isFinishing);
        JsonObject stored = backend.store.first("documents", d -> d.get("documentType").getAsInt() == 1);
        assertEquals("2031-01-31", stored.get("expiryDate").getAsString());
        assertFalse(backend.store.first("uploads", u -> u.get("url").equals(stored.get("pageOneUrl"))).get("bytes").getAsString().isEmpty());

        // The wallet is the one list of its task: the detail's return comes back to it as a new intent, once the detail's
        // database work (its row, then the clearing that makes the list download anew) has ended and told the list's rows.
        AtomicLong settled = new AtomicLong();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> settled.set(System.currentTimeMillis()));
        Jobs.await(() -> settled.get() > 0 && System.currentTimeMillis() > settled.get() + 300);
        Intent back = Shadows.shadowOf(detail).getNextStartedActivity();
        DocumentWalletListActivity listed = wallet.newIntent(back).restart().resume().get();
        View[] row = new View[1]; // the screen's row shows the page and the expiry once the download is saved
        Jobs.await(() -> Jobs.top(listed.recyclerView) >= 0 && (row[0] = listed.recyclerView.getChildAt(0)) != null
                && row[0].findViewById(R.id.first_image).getVisibility() == View.VISIBLE
                && "31 Jan 2031".equals(((TextView) row[0].findViewById(R.id.exp_textview)).getText().toString()));

        // Deleted from its detail screen: its page is deleted where it was uploaded, then the document.
        row[0].findViewById(R.id.marquee_cardview).performClick();
        DocumentWalletDetailActivity reopened = Jobs.follow(listed, DocumentWalletDetailActivity.class);
        Jobs.await(() -> reopened.pageOneUrl != null);
        Jobs.click(reopened, R.id.img_delete);
        reopened.deleteDialog.findViewById(R.id.btn_yes).performClick();
        Jobs.await(() -> backend.store.all("documents").isEmpty() && reopened.isFinishing());
        assertTrue(backend.store.find("uploads", u -> u.get("url").equals(stored.get("pageOneUrl"))).isEmpty());
    }
}

package com.torvirel.cv.digilocker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVDriverHomeActivity;
import com.torvirel.cv.digilocker.model.DocumentListDataModel;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.Base64;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

// DigiLocker vehicle documents: the owner signs in to DigiLocker once, fetches a vehicle's registration
// certificate with its registration and chassis numbers, sees it, and gives it an expiry date; the
// owner asks a driver for the driving licence, and he consents; a driver opens his licence and the certificate of the vehicle mapped to him, and zooms in on it.
@RunWith(RobolectricTestRunner.class)
public class DigiLockerDocumentsTest {
    private Backend backend;
    private JsonObject owner;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:41, vin:'MA1DL1001', encryptVin:'enc-d1', encrptVin:'enc-d1', registrationNumber:'MP09DL1001', modelName:'Furio'}]"));
        ApiClient.getInstance().getUserDetails().setValue(new Gson().fromJson(owner, User.class));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        JsonObject issued = JsonParser.parseString("{docType:'RVCER', registrationNumber:'MP09DL1001', chassisNumber:'CH77001', fileName:'rc.jpg'}").getAsJsonObject();
        issued.addProperty("bytes", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        backend.store.insert("digilockerIssued", issued);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /** DigiLocker's sign-in page, opened from the screen: the page's redirects are followed, the last address reaches the page client. */
    private static CVDigiLockerSignInActivity signIn(Activity from) throws Exception {
        CVDigiLockerSignInActivity signIn = Jobs.follow(from, CVDigiLockerSignInActivity.class);
        WebView web = signIn.webView;
        String last = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute().request().url().toString();
        shadowOf(web).getWebViewClient().onPageStarted(web, last, null);
        return signIn;
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xxhdpi")
    public void aFetchedCertificateIsShownAndDated() throws Exception {
        CVDigiLockerVehicleDocumentActivity first = Robolectric.buildActivity(CVDigiLockerVehicleDocumentActivity.class).setup().get();
        Jobs.await(() -> shadowOf(first).peekNextStartedActivity() != null); // not signed in to DigiLocker yet
        CVDigiLockerSignInActivity signIn = signIn(first);

        CVDigiLockerVehicleDocumentActivity vehicles = Jobs.follow(signIn, CVDigiLockerVehicleDocumentActivity.class);
        RecyclerView rows = vehicles.findViewById(R.id.dl_recyclerview);
        Jobs.await(() -> rows.getAdapter().getItemCount() == 1);
        Jobs.row(rows, 0).performClick();
        CVDigiLockerDocumentListActivity list = Jobs.follow(vehicles, CVDigiLockerDocumentListActivity.class);
        ListView documents = list.findViewById(R.id.lv_documents);
        Jobs.await(() -> documents.getAdapter() != null && documents.getCount() == 6);
        documents.performItemClick(null, 0, 0); // the registration certificate, not fetched yet

        CVDigiLockerDocumentDetailsActivity details = Jobs.follow(list, CVDigiLockerDocumentDetailsActivity.class);
        details.<android.widget.EditText>findViewById(R.id.et_chassis_no).setText("CH77001");
        Jobs.touch(details.findViewById(R.id.btn_submit));
        Jobs.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        CVDigiDocumentViewerActivity viewer = Jobs.follow(details, CVDigiDocumentViewerActivity.class);
        View image = viewer.findViewById(R.id.digi_doc_image_viewer), title = viewer.findViewById(R.id.text_title);
        assertEquals(View.VISIBLE, image.getVisibility());
        Jobs.await(() -> image.getHeight() > 0); // the certificate takes the room below the title bar
        int[] titleAt = new int[2], imageAt = new int[2];
        title.getLocationInWindow(titleAt);
        image.getLocationInWindow(imageAt);
        assertTrue(titleAt[1] >= 0 && titleAt[1] + title.getHeight() <= imageAt[1] && image.getHeight() > image.getRootView().getHeight() / 3);

        assertEquals("Add expiry date", viewer.getBinding().btnAddExpiryDate.getText().toString());
        Jobs.click(viewer, R.id.btn_add_expiry_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate expiry = LocalDate.now().plusYears(2);
        picker.getDatePicker().updateDate(expiry.getYear(), expiry.getMonthValue() - 1, expiry.getDayOfMonth());
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        JsonObject kept = backend.store.first("digilockerDocuments", d -> d.get("vin").getAsString().equals("MA1DL1001"));
        Jobs.await(() -> kept.has("expiryDate"));
        assertEquals(expiry + "T00:00:00", kept.get("expiryDate").getAsString());
    }

    @Test
    public void aDriverIsAskedForTheLicence() throws Exception {
        JsonObject driver = JsonParser.parseString("{role:2, firstName:'Salim', mobileNumber:'9000000007', password:'Drive@123', dlExpiryDate:'2031-05-20', dlNumber:'MH1420110062821'}").getAsJsonObject();
        JsonObject other = JsonParser.parseString("{role:2, firstName:'Anil', mobileNumber:'9000000008'}").getAsJsonObject();
        for (JsonObject each : new JsonObject[]{driver, other}) {
            each.add("owner", owner.get("id"));
            backend.store.insert("users", each);
        }
        MahindraApplication.getInstance().userId = owner.get("id").getAsString(); // as the sign-in sets it
        CVDigiLockerVehicleDocumentActivity documents = Robolectric.buildActivity(CVDigiLockerVehicleDocumentActivity.class).setup().get();
        documents.tabLayout.getTabAt(1).select();
        Jobs.await(() -> documents.findViewById(R.id.dl_dr_recyclerview) != null);
        RecyclerView drivers = documents.findViewById(R.id.dl_dr_recyclerview);
        Jobs.await(() -> drivers.getAdapter().getItemCount() == 2);
        documents.<TextView>findViewById(R.id.dl_driver_search).setText("MH14"); // his licence number as printed
        Jobs.await(() -> drivers.getAdapter().getItemCount() == 1);
        assertEquals("Dl valid till20 May 2031", ((TextView) Jobs.row(drivers, 0).findViewById(R.id.tv_vehicle_valid_date)).getText().toString());
        Jobs.row(drivers, 0).findViewById(R.id.tv_request_option).performClick();
        Jobs.await(() -> !backend.store.all("digilockerConsents").isEmpty());
        assertEquals(driver.get("id").getAsString(), backend.store.all("digilockerConsents").get(0).get("driverId").getAsString());

        // The driver opens the request from his notifications, views his licence and ticks the consent box.
        JsonObject licenceIssued = backend.store.all("digilockerIssued").get(0).deepCopy();
        licenceIssued.addProperty("docType", "DRVLC");
        licenceIssued.addProperty("dlNumber", "MH1420110062821");
        backend.store.insert("digilockerIssued", licenceIssued);
        CVDriverHomeActivity home = Jobs.follow(Jobs.logIn("9000000007", "Drive@123"), CVDriverHomeActivity.class);
        while (shadowOf(home).getNextStartedActivity() != null) ; // the permissions that the home asked for
        Intent request = new Intent(documents, CVDigiLockerDriverInfoActivity.class).putExtra("DriverName", "---") // as his notification history builds it
                .putExtra("DIGI_Model", new DocumentListDataModel(null, "Driving License", null, 1, 0, null, null, null, 0))
                .putExtra("DriverConsent", true).putExtra("DLNumber", "MH1420110062821").putExtra("ReqById", owner.get("id").getAsString());
        CVDigiLockerDriverInfoActivity licence = Robolectric.buildActivity(CVDigiLockerDriverInfoActivity.class, request).setup().get();
        Jobs.touch(licence.findViewById(R.id.btn_view_dl));
        Jobs.await(() -> shadowOf(licence).peekNextStartedActivity() != null);
        CVDigiDocumentViewerActivity viewer = Jobs.follow(licence, CVDigiDocumentViewerActivity.class);
        Jobs.touch(Jobs.row((RecyclerView) viewer.getBinding().viewPager.getChildAt(0), 0).findViewById(R.id.cb_vehicle_document_consent));
        Jobs.await(() -> backend.store.all("digilockerConsents").get(0).get("status").getAsInt() == 1);
    }

    @Test
    public void aFleetManagerAsksForAVehiclesDocuments() throws Exception {
        JsonObject manager = Jobs.signIn(backend, 4);
        manager.add("vehicleList", JsonParser.parseString("[{id:41, vin:'MA1DL1001', encryptVin:'enc-d1', registrationNumber:'MP09DL1001', modelName:'Furio'},"
                + "{id:42, vin:'MA1DL1002', encryptVin:'enc-d2', registrationNumber:'MP09DL1002', modelName:'Furio'}]"));
        ApiClient.getInstance().getUserDetails().setValue(new Gson().fromJson(manager, User.class));
        CVDigiLockerVehicleDocumentActivity vehicles = Robolectric.buildActivity(CVDigiLockerVehicleDocumentActivity.class).setup().get();
        RecyclerView rows = vehicles.findViewById(R.id.dl_recyclerview);
        Jobs.await(() -> rows.getAdapter().getItemCount() == 2);
        Jobs.row(rows, 1).findViewById(R.id.tv_request_option_vehicle).performClick();
        Jobs.await(() -> !backend.store.all("digilockerConsents").isEmpty());
        // Opened again and searched for, the vehicle's row tells how long ago the request went out.
        CVDigiLockerVehicleDocumentActivity again = Robolectric.buildActivity(CVDigiLockerVehicleDocumentActivity.class).setup().get();
        RecyclerView asked = again.findViewById(R.id.dl_recyclerview);
        Jobs.await(() -> asked.getAdapter().getItemCount() == 2);
        again.<TextView>findViewById(R.id.dl_et_search).setText("DL1002");
        Jobs.await(() -> asked.getAdapter().getItemCount() == 1);
        TextView status = Jobs.row(asked, 0).findViewById(R.id.tv_request_option_vehicle);
        assertEquals(again.getString(R.string.dl_request_sent_day, "0"), status.getText().toString());
    }

    @Test
    public void aVehicleAddedLaterReplacesTheNoVehicleNote() throws Exception {
        JsonObject manager = Jobs.signIn(backend, 4);
        ApiClient.getInstance().getUserDetails().setValue(new Gson().fromJson(manager, User.class));
        ActivityController<CVDigiLockerVehicleDocumentActivity> opened = Robolectric.buildActivity(CVDigiLockerVehicleDocumentActivity.class).setup();
        View none = opened.get().findViewById(R.id.tvNoVehicle);
        Jobs.await(() -> none.getVisibility() == View.VISIBLE && !ShadowDialog.getLatestDialog().isShowing()); // the first answer came: its loader is gone
        manager.add("vehicleList", JsonParser.parseString("[{id:43, vin:'MA1DL1003', encryptVin:'enc-d3', registrationNumber:'MP09DL1003', modelName:'Furio'}]"));
        opened.pause().stop().restart().start().resume(); // back on the screen once the fleet has a vehicle
        RecyclerView rows = opened.get().findViewById(R.id.dl_recyclerview);
        Jobs.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void aDriverOpensHisLicenceAndHisVehiclesFitnessCertificate() throws Exception {
        JsonObject driver = JsonParser.parseString("{role:2, firstName:'Ravi', mobileNumber:'9123456780', password:'Drive@123', vehicleIds:[41]}").getAsJsonObject();
        driver.add("owner", owner.get("id"));
        backend.store.insert("users", driver);
        JsonObject fitness = backend.store.all("digilockerIssued").get(0).deepCopy(); // the fleet fetched it once
        fitness.addProperty("docType", "FITCER");
        fitness.addProperty("vin", "MA1DL1001");
        fitness.addProperty("xmlObtained", 0);
        fitness.addProperty("fileName", "fc.pdf");
        fitness.addProperty("bytes", Base64.getEncoder().encodeToString(("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj"
                + " 3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 60 40]>>endobj trailer<</Root 1 0 R>>\n%%EOF").getBytes()));
        backend.store.insert("digilockerDocuments", fitness);
        JsonObject issuedLicence = backend.store.all("digilockerIssued").get(0).deepCopy(); // what DigiLocker holds for him
        issuedLicence.addProperty("docType", "DRVLC");
        issuedLicence.addProperty("dlNumber", "MP0920190012345");
        backend.store.insert("digilockerIssued", issuedLicence);
        LoginSignActivity login = Jobs.logIn("9123456780", "Drive@123");
        CVDriverHomeActivity home = Jobs.follow(login, CVDriverHomeActivity.class);
        Jobs.await(() -> home.findViewById(R.id.ClVehicleDeatils).getVisibility() == View.VISIBLE);
        Jobs.row(home.findViewById(R.id.cv_home_menu_recyclerview), 3).performClick(); // Documents
        CVDigiDriverRequestDocumentActivity documents = Jobs.follow(home, CVDigiDriverRequestDocumentActivity.class);
        ListView list = documents.findViewById(R.id.lv_documents);
        Jobs.await(() -> list.getAdapter() != null && list.getCount() == 7 && list.getChildAt(3) != null);
        while (shadowOf(documents).getNextStartedActivity() != null) ; // the permissions that the home asked for
        Jobs.touch(list.getChildAt(0)); // his Driving Licence, through DigiLocker's sign-in
        Jobs.await(() -> shadowOf(documents).peekNextStartedActivity() != null);
        CVDigiLockerDriverInfoActivity licence = Jobs.follow(signIn(documents), CVDigiLockerDriverInfoActivity.class);
        licence.<TextView>findViewById(R.id.et_dl_number).setText("MP0920190012345");
        Jobs.touch(licence.findViewById(R.id.btn_view_dl));
        Jobs.await(() -> shadowOf(licence).peekNextStartedActivity() != null);
        Jobs.follow(licence, CVDigiDocumentViewerActivity.class);
        Jobs.touch(list.getChildAt(3)); // Fitness certificate
        Jobs.await(() -> shadowOf(documents).peekNextStartedActivity() != null);
        CVDigiDocumentViewerActivity viewer = Jobs.follow(documents, CVDigiDocumentViewerActivity.class);
        assertEquals("Fitness Certificate", viewer.getIntent().getStringExtra("DocName"));
        Jobs.touch(viewer.findViewById(R.id.zoom_in)); // one step closer to the page
        assertEquals(2f, viewer.getBinding().digiDocViewer.getZoom(), 0f);
    }
}

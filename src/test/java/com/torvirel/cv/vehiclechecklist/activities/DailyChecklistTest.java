package com.torvirel.cv.vehiclechecklist.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.alerts.activity.NotificationActivity;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.fcm.service.MahindraFirebaseMessagingService;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVDriverHomeActivity;
import com.torvirel.cv.vehiclechecklist.fragments.VCCheklistHistoryAcknowledgedFragment;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The daily vehicle checklist: the driver taps its push (the app not running, then running), ticks the
// checkpoints of the day's checklist and submits it; the owner sees it among the acknowledged checklists of the day and downloads it as a PDF.
@RunWith(RobolectricTestRunner.class)
public class DailyChecklistTest {
    private Backend backend;
    private JsonObject owner, driver, checklist;

    @Before
    public void startBackend() throws Exception {
        backend = Jobs.start();
        owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", JsonParser.parseString("[{id:7, registrationNumber:'MH12AB1234'}]"));
        driver = new JsonObject();
        driver.addProperty("mobileNumber", "9123456780");
        driver.addProperty("role", 2);
        driver.add("owner", owner.get("id"));
        backend.store.insert("users", driver);
        checklist = new JsonObject();
        checklist.addProperty("name", "Daily check");
        checklist.addProperty("type", "DAILY");
        checklist.add("oemcheckListItems", new JsonArray());
        for (String point : new String[]{"Tyres", "Brakes"}) {
            JsonObject item = new JsonObject();
            item.addProperty("name", point);
            checklist.getAsJsonArray("oemcheckListItems").add(item);
        }
        backend.store.insert("checklists", checklist);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private void signIn(JsonObject user) throws Exception {
        EncryptedPreferences.putString(MahindraApplication.appContext, "JWTTOKEN", "Bearer " + backend.store.openSession(user));
    }

    @Test
    public void aFilledChecklistShowsInTheOwnersHistory() throws Exception {
        signIn(driver);
        RemoteMessage push = new RemoteMessage.Builder("app").addData("alerttype", "952").addData("alertid", "31")
                .addData("title", "Daily checklist").addData("body", "Fill in today's checklist")
                .addData("checklistId", checklist.get("id").getAsString()).addData("vehicle_id", "7").build();
        CVDriverHomeActivity home = Jobs.homeFromPush(push, 952, CVDriverHomeActivity.class); // the app not running
        VCDriverChecklistActivity fromHome = Jobs.follow(home, VCDriverChecklistActivity.class);
        Jobs.await(() -> fromHome.adapter.getCurrentList().size() == 2);
        Robolectric.buildService(MahindraFirebaseMessagingService.class).create().get().onMessageReceived(push); // again, the app running
        NotificationManager manager = (NotificationManager) MahindraApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(manager).getNotification(952).contentIntent).getSavedIntent();
        NotificationActivity notification = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        VCDriverChecklistActivity fill = Jobs.follow(notification, VCDriverChecklistActivity.class);
        Jobs.await(() -> fill.adapter.getCurrentList().size() == 2);
        RecyclerView points = fill.findViewById(R.id.rv_driver_checklist);
        for (int i = 0; i < 2; i++) {
            CheckBox accept = Jobs.row(points, i).findViewById(R.id.vc_driver_accept_checkbox);
            assertEquals("Accept", accept.getText().toString());
            Jobs.touch(accept);
        }
        ((EditText) fill.findViewById(R.id.et_remarks)).setText("All fine");
        Button submit = fill.findViewById(R.id.btn_submit_checklist);
        assertEquals("Submit", submit.getText().toString());
        Jobs.touch(submit);
        Jobs.await(() -> !backend.store.all("checklist_records").isEmpty());

        signIn(owner);
        Intent history = new Intent(MahindraApplication.appContext, VCOwnerChecklistHistory.class).putExtra("ownerId", owner.get("id").getAsInt());
        VCOwnerChecklistHistory screen = Robolectric.buildActivity(VCOwnerChecklistHistory.class, history).setup().get();
        VCCheklistHistoryAcknowledgedFragment acknowledged = (VCCheklistHistoryAcknowledgedFragment) screen.getSupportFragmentManager().getFragments().get(0);
        Jobs.await(() -> acknowledged.getBinding().completedRecycler.getAdapter() != null);
        assertEquals(1, acknowledged.getBinding().completedRecycler.getAdapter().getItemCount());
        assertEquals("1", acknowledged.getBinding().completedFoundText.getText().toString());
        Jobs.touch(acknowledged.getBinding().completedFromInput);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        JsonObject record = backend.store.all("checklist_records").get(0);
        assertEquals("All fine", record.get("overallRemarks").getAsString());
        assertEquals(1, record.getAsJsonArray("vehicleCheckListItems").get(1).getAsJsonObject().get("status").getAsInt());

        Jobs.touch(Jobs.row(acknowledged.getBinding().completedRecycler, 0).findViewById(R.id.checklist_vehicle_name));
        ChecklistHistoryVehicleDetailsActivity details = Jobs.follow(screen, ChecklistHistoryVehicleDetailsActivity.class);
        File reports = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "CV/Report");
        assertFalse(reports.exists()); // the app makes the folder
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertEquals("Download report", details.getBinding().button.getText().toString());
        Jobs.touch(details.getBinding().button);
        Jobs.await(() -> reports.list().length == 1);
        assertTrue(new String(Files.readAllBytes(reports.listFiles()[0].toPath())).startsWith("%PDF"));
    }
}

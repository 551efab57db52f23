package com.torvirel.adrenox.alerts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.util.Calendar;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Act on an alert: an alert's details load; a PUC expiry is reminded later, a service reminder ignored, a notification's alerts snoozed.
@RunWith(RobolectricTestRunner.class)
public class AlertActionTest {
    private Backend backend;
    private JsonObject user;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        user = Jobs.signIn(backend, 1);
        user.add("vehicleList", JsonParser.parseString("[{vin:'MA1VIN001',encryptVin:'enc001',registrationNumber:'MH12AB1234',model:'XUV700'}]"));
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private int alert(int type, String name, float value) {
        JsonObject alert = new JsonObject();
        alert.addProperty("vin", "MA1VIN001");
        alert.addProperty("alertType", type);
        alert.addProperty("alertName", name);
        alert.addProperty("alertDate", System.currentTimeMillis());
        alert.addProperty("alertValue", value);
        alert.addProperty("odoMtr", 14500);
        return backend.store.insert("alerts", alert).get("id").getAsInt();
    }

    @Test
    public void anExpiringPucIsRemindedLater() throws Exception {
        JsonObject puc = new JsonObject();
        puc.add("ownerId", user.get("id"));
        puc.addProperty("vin", "MA1VIN001");
        puc.addProperty("documentType", 2);
        backend.store.insert("documents", puc);
        // The owner home's remind-later branch for a PUC expiry notification.
        Intent intent = new Intent(MahindraApplication.appContext, AlertDialogActivity.class)
                .putExtra("remindLaterAppKill", true).putExtra("alert Type", "24").putExtra("alert_name", "PUC expiry")
                .putExtra("modelNumber", false).putExtra("uniqueNotificationId", alert(24, "PUC expiry", 0))
                .putExtra("alertEncryptedVin", "enc001").putExtra("content", "PUC Expiring on 31 December 2099");
        AlertDialogActivity screen = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();

        Jobs.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        assertEquals("XUV700-MH12AB1234", screen.carNameView.getText().toString());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 5);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Jobs.await(() -> puc.has("remindMeDate"));
        Calendar reminded = Calendar.getInstance();
        reminded.setTimeInMillis(puc.get("remindMeDate").getAsLong());
        assertEquals(day.get(Calendar.DAY_OF_YEAR), reminded.get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void aServiceReminderIsIgnoredUntilTheNextService() throws Exception {
        // A row of the alert history, as its view holder opens it.
        Intent intent = new Intent(MahindraApplication.appContext, AlertDialogActivity.class)
                .putExtra("alert Type", "217").putExtra("alert_name", "Service reminder")
                .putExtra("uniqueNotificationId", alert(217, "Service reminder", 500)).putExtra("AlertDetailFromHistoryScreen", true)
                .putExtra("model", "XUV700").putExtra("alertPlainVin", "MA1VIN001").putExtra("alertVin", "enc001");
        AlertDialogActivity screen = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
        Button ignore = screen.findViewById(R.id.btn_close);
        Jobs.await(() -> screen.getString(R.string.sc_ignore).equals(ignore.getText().toString()));
        assertEquals(View.VISIBLE, ignore.getVisibility());
        ignore.performClick();

        JsonObject car = user.getAsJsonArray("vehicleList").get(0).getAsJsonObject();
        Jobs.await(() -> car.has("ignoredServiceOdometer"));
        assertEquals(15000, car.get("ignoredServiceOdometer").getAsInt());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aChecklistReminderOffersRemindLater() throws Exception {
        // The driver home's fallback for a checklist reminder notification.
        Intent intent = new Intent(MahindraApplication.appContext, AlertDialogActivity.class)
                .putExtra("alert Type", "27").putExtra("alert_name", "Checklist reminder").putExtra("modelNumber", false)
                .putExtra("uniqueNotificationId", 0).putExtra("AlertDetailFromHistoryScreen", false)
                .putExtra("checklistContent", "Tyre check for checklist ID : 42 due");
        AlertDialogActivity screen = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
        assertEquals("Tyre check ", screen.alertNameView.getText().toString());
        assertEquals(screen.getString(R.string.alert_dialog_remind_me_later_button), screen.buttonText.getText().toString());
        assertEquals("42", screen.checklistId);
    }

    @Test
    public void aLowFuelAlertWithoutValueShowsItsRange() throws Exception {
        JsonObject alert = new JsonObject();
        alert.addProperty("vin", "MA1VIN001");
        alert.addProperty("alertType", 4);
        alert.addProperty("alertName", "Low fuel");
        alert.addProperty("alertDate", System.currentTimeMillis());
        alert.addProperty("dte", 120);
        int id = backend.store.insert("alerts", alert).get("id").getAsInt();
        Intent intent = new Intent(MahindraApplication.appContext, AlertDialogActivity.class)
                .putExtra("alert Type", "4").putExtra("alert_name", "Low fuel").putExtra("uniqueNotificationId", id)
                .putExtra("AlertDetailFromHistoryScreen", true).putExtra("model", "XUV700")
                .putExtra("alertPlainVin", "MA1VIN001").putExtra("alertVin", "enc001");
        AlertDialogActivity screen = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
        Jobs.await(() -> screen.alertDetails != null);
        assertEquals("Range - 120 km", screen.alertTopView.alertValueText.getText().toString());
    }

    @Test
    public void aNotificationsAlertsAreSnoozed() throws Exception {
        // NotificationActivity's snooze action.
        Intent intent = new Intent(MahindraApplication.appContext, SnoozeFromNotificationActivity.class).putExtra("vin", "enc001");
        Robolectric.buildActivity(SnoozeFromNotificationActivity.class, intent).setup();

        Jobs.await(() -> !backend.store.all("alertSettings").isEmpty());
        JsonObject setting = backend.store.all("alertSettings").get(0);
        assertEquals("enc001", setting.get("vin").getAsString());
        assertEquals(1, setting.get("snooze").getAsInt());
    }
}

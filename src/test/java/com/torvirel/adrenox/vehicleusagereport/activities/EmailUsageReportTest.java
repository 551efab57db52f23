package com.torvirel.adrenox.vehicleusagereport.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.adrenox.vehicleusagereport.fragments.CustomDateFragment;
import com.torvirel.bluesensepluscv.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

// E-mail the usage report of a custom range: the range's trips, with the car's eco and gear scores,
// are shown and e-mailed for the chosen days; the report is downloaded as a PDF; the settings show
// the weekly e-mail on and switch it off.
@RunWith(RobolectricTestRunner.class)
public class EmailUsageReportTest {
    private Backend backend;
    private JsonObject user;
    private final LocalDate from = LocalDate.now().minusDays(10), to = LocalDate.now().minusDays(3);

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        user = Jobs.signIn(backend, 1);
        user.addProperty("email", "asha@example.com");
        long start = from.plusDays(2).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        backend.store.insert("trips", JsonParser.parseString("{vehicleId: 42, vin: 'VIN42', startTime: " + start + ", endTime: "
                + (start + 7_200_000) + ", distance: 120, topSpeed: 104, fuelConsumed: 8, idleTime: 300, harshAcceleration: 1,"
                + " transmissionType: 'MT', ecoScore: 82, gearUtilization3: 40}").getAsJsonObject());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theCustomRangeIsEmailed() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, VehicleUsageReportActivity.class).putExtra("VehicleID", 42);
        VehicleUsageReportActivity screen = customRange(intent);
        CustomDateFragment custom = screen.customDateFragment;
        TextView eco = custom.rootView.findViewById(R.id.vur_eco_score);
        Jobs.await(() -> eco.getText().length() > 0);
        assertEquals("82", eco.getText().toString());
        assertEquals("40", ((TextView) custom.rootView.findViewById(R.id.gear3_score)).getText().toString());

        Jobs.click(screen, R.id.txt_download_report);
        Jobs.click(screen, R.id.vur_txt_sendemail);
        String sent = screen.getString(R.string.vur_email_msg);
        Jobs.await(() -> sent.equals(((TextView) screen.errorDialog.findViewById(R.id.tv_error_message)).getText().toString()));
        Jobs.await(() -> !screen.errorDialog.isShowing());
        JsonObject mail = backend.store.all("report_mails").get(0);
        assertEquals("asha@example.com", mail.get("to").getAsString());
        assertEquals(from.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(),
                mail.getAsJsonObject("report").get("startTime").getAsLong() / 1000);
        assertEquals(120, mail.getAsJsonObject("report").get("distanceCovered").getAsInt());
    }

    @Test
    public void theReportIsDownloadedAsAPdf() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(MahindraApplication.appContext, VehicleUsageReportActivity.class).putExtra("VehicleID", 42);
        VehicleUsageReportActivity screen = customRange(intent);
        Jobs.click(screen, R.id.txt_download_report);
        Jobs.click(screen, R.id.vur_txt_download_pdf);
        String saved = screen.getString(R.string.vur_snackbar_dwn_complete_msg);
        Jobs.await(() -> saved.equals(((TextView) screen.errorDialog.findViewById(R.id.tv_error_message)).getText().toString()));
        File[] reports = new File(Environment.getExternalStorageDirectory(), "Mahindra/Reports").listFiles();
        String pdf = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.contains("(distanceCovered: 120) '"));
    }

    /** The report screen on its custom tab with the range picked, start then end. */
    private VehicleUsageReportActivity customRange(Intent intent) {
        VehicleUsageReportActivity screen = Robolectric.buildActivity(VehicleUsageReportActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        screen.reportPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        pick(screen.customDateFragment, R.id.txt_vur_start_date, from);
        pick(screen.customDateFragment, R.id.txt_vur_end_date, to);
        return screen;
    }

    private static void pick(CustomDateFragment custom, int field, LocalDate day) {
        custom.rootView.findViewById(field).performClick();
        custom.onDateSet(custom.datePickerDialog.getDatePicker(), day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }

    @Test
    public void theWeeklyEmailIsSwitchedOff() throws Exception {
        user.addProperty("autoMailReport", 1);
        Object stored = user.get("autoMailReport");
        VehicleReportSettingActivity settings = Robolectric.buildActivity(VehicleReportSettingActivity.class).setup().get();
        Jobs.await(() -> settings.emailSwitch.isChecked() && user.get("autoMailReport") != stored); // checking it sends 1, before the click's 0
        settings.emailSwitch.performClick();
        Jobs.await(() -> user.get("autoMailReport").getAsInt() == 0);
    }
}

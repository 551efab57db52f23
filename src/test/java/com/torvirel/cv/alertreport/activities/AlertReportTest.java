package com.torvirel.cv.alertreport.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerttrends.activities.CVAllVehiclesActivity;
import com.torvirel.cv.common.responses.ReportExportInfo;
import com.torvirel.cv.common.responses.models.MyFleetData;

import java.util.List;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// See the fleet alert report: the owner chooses the vehicles and the alert types, and their alerts of the last week are exported and the report is listed.
@RunWith(RobolectricTestRunner.class)
public class AlertReportTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject owner = Jobs.signIn(backend, 1);
        owner.add("vehicleList", new JsonArray());
        vehicle(owner, 11, "VIN1", true);
        vehicle(owner, 12, "VIN2", false);
        owner.addProperty("totalCount", 2);
        owner.addProperty("selectedVehCount", 1);
        MahindraApplication.getInstance().fleetData = new Gson().fromJson(owner, MyFleetData.class); // as the home keeps it
        alert("VIN1", 1, "Over Speed Alert");
        alert("VIN1", 4, "Low Fuel Alert");
        alert("VIN1", 500, "Not asked for");
        alert("VIN2", 1, "Over Speed Alert");
    }

    private static void vehicle(JsonObject owner, int id, String vin, boolean chosen) {
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("id", id);
        vehicle.addProperty("vin", vin);
        vehicle.addProperty("registrationNumber", "MH12" + vin);
        vehicle.addProperty("vehicleName", "Blazo");
        vehicle.addProperty("favourite", chosen);
        owner.getAsJsonArray("vehicleList").add(vehicle);
    }

    private void alert(String vin, int type, String name) {
        JsonObject alert = new JsonObject();
        alert.addProperty("vin", vin);
        alert.addProperty("alertType", type);
        alert.addProperty("alertName", name);
        alert.addProperty("alertDate", System.currentTimeMillis() - 3_600_000);
        backend.store.insert("alerts", alert);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void anExcelReportOfTheWeekIsListed() throws Exception {
        AlertReportActivity screen = Robolectric.buildActivity(AlertReportActivity.class).setup().get();
        Jobs.await(() -> screen.vehicleList != null);
        for (int date : new int[]{R.id.et_cv_input_start_date, R.id.et_cv_input_end_date}) {
            Jobs.touch(screen.findViewById(date)); // one touch opens the day's picker
            assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
        Jobs.touch(screen.findViewById(R.id.et_cv_report_alerts)); // and the alerts' picker: all off, then over-speed alone
        CVAllVehiclesAlertsActivity alerts = Jobs.follow(screen, CVAllVehiclesAlertsActivity.class);
        Jobs.touch(alerts.getBinding().headerText);
        Jobs.touch(Jobs.row(alerts.getBinding().alertsList, 1).findViewById(R.id.cv_alert_enable_disable_chk));
        Jobs.touch(alerts.getBinding().actionButton);
        assertTrue(alerts.isFinishing());
        shadowOf(screen).receiveResult(new Intent(screen, CVAllVehiclesAlertsActivity.class), shadowOf(alerts).getResultCode(), shadowOf(alerts).getResultIntent());
        Jobs.touch(screen.findViewById(R.id.et_cv_vehicle)); // VIN1 off, VIN2 on, each the search's one row: 1 of 2 is not all
        CVAllVehiclesActivity first = Jobs.follow(screen, CVAllVehiclesActivity.class);
        Jobs.await(() -> first.doneButton.isEnabled());
        Jobs.touch(first.searchInput);
        for (String vin : new String[]{"vin1", "vin2"}) {
            first.searchInput.setText(vin);
            Jobs.touch(Jobs.row(first.vehicleRecyclerView, 0).findViewById(R.id.cv_enable_disable_chk));
        }
        assertFalse(first.selectAllCheckBox.isChecked());
        Jobs.click(first, R.id.cv_vehicle_select_done);
        Jobs.await(first::isFinishing);
        shadowOf(screen).receiveResult(new Intent(screen, CVAllVehiclesActivity.class), shadowOf(first).getResultCode(), shadowOf(first).getResultIntent());
        Jobs.touch(screen.findViewById(R.id.et_cv_vehicle)); // again: VIN2, picked before, is taken off
        CVAllVehiclesActivity picker = Jobs.follow(screen, CVAllVehiclesActivity.class);
        Jobs.await(() -> picker.doneButton.isEnabled());
        Jobs.click(picker, R.id.checkedTextView); // all vehicles
        Jobs.touch(picker.searchInput); // then the search leaves VIN2 alone, and its box takes it off
        picker.searchInput.setText("vin2");
        View row = Jobs.row(picker.vehicleRecyclerView, 0);
        assertEquals(1, picker.vehicleRecyclerView.getChildCount());
        assertEquals("MH12VIN2", ((TextView) row.findViewById(R.id.cv_vehicle_reg_no)).getText().toString());
        Jobs.touch(row.findViewById(R.id.cv_enable_disable_chk));
        Jobs.click(picker, R.id.cv_vehicle_select_done);
        Jobs.await(picker::isFinishing);
        shadowOf(screen).receiveResult(new Intent(screen, CVAllVehiclesActivity.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Jobs.await(() -> "11".equals(screen.vehicleList));
        Jobs.click(screen, R.id.btn_excel);
        Jobs.click(screen, R.id.btn_download);

        Jobs.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        AlertReportListActivity reports = Jobs.follow(screen, AlertReportListActivity.class);
        Jobs.await(() -> reports.reportAdapter.extra != null);
        ReportExportInfo report = (ReportExportInfo) ((List<?>) reports.reportAdapter.extra).get(0);
        assertEquals("EXCEL", report.getExportType());
        assertEquals(2, backend.store.all("reports").get(0).get("content").getAsString().split("\n").length); // header and VIN1's over-speed alert, not VIN2's
    }

    // Back from the vehicle picker keeps the saved choice: all vehicles ticked and left, Done next time saves VIN1 alone.
    @Test
    public void backFromTheVehiclePickerKeepsTheSavedChoice() throws Exception {
        AlertReportActivity screen = Robolectric.buildActivity(AlertReportActivity.class).setup().get();
        Jobs.await(() -> screen.vehicleList != null);
        Jobs.touch(screen.findViewById(R.id.et_cv_vehicle));
        CVAllVehiclesActivity picker = Jobs.follow(screen, CVAllVehiclesActivity.class);
        Jobs.await(() -> picker.doneButton.isEnabled());
        Jobs.click(picker, R.id.checkedTextView);
        Jobs.click(picker, R.id.img_back);
        assertTrue(picker.isFinishing());
        Jobs.touch(screen.findViewById(R.id.et_cv_vehicle));
        CVAllVehiclesActivity again = Jobs.follow(screen, CVAllVehiclesActivity.class);
        Jobs.await(() -> again.doneButton.isEnabled());
        Jobs.click(again, R.id.cv_vehicle_select_done);
        Jobs.await(again::isFinishing);
        assertEquals("1", shadowOf(again).getResultIntent().getStringExtra("NoOfVehicles"));
    }
}

package com.torvirel.adrenox.remotevehiclediagnostic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Run a remote health check: the car acknowledges the scan, reports it done, and the health card shows it.
@RunWith(RobolectricTestRunner.class)
public class HealthCheckTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private void insertStatus(int ignition) {
        JsonObject status = new JsonObject();
        status.addProperty("vin", "MA1VIN001");
        status.addProperty("connected", 1);
        status.addProperty("ign", ignition);
        backend.store.insert("vehicle_status", status);
    }

    private DiagnosticActivity startScan(int ignition) throws Exception {
        insertStatus(ignition);
        Intent intent = new Intent(MahindraApplication.appContext, DiagnosticActivity.class)
                .putExtra("vin", "MA1VIN001").putExtra("model", "W601");
        DiagnosticActivity screen = Robolectric.buildActivity(DiagnosticActivity.class, intent).setup().get();
        Jobs.click(screen, R.id.btnStartDiagnotics);
        return screen;
    }

    // Started from the remote screen's diagnostics icon; the health card's sections show what the car reported.
    @Test
    public void aFinishedScanOpensTheHealthCard() throws Exception {
        backend.store.insert("car_diagnostics", JsonParser.parseString("{vin:'MA1VIN001', vehiclestatistics:{registrationNumber:'MH12AB1234',"
                + " currentOdometer:'12840'}, controllerstatus:{engineHealth:'RED', bodyComputerHealth:'GREEN', transmissionHealth:'GREEN',"
                + " doorHandleModuleHealth:'GREEN', smartCoreHealth:'GREEN', smartKeyHealth:'GREEN', surroundViewSystemHealth:'GREEN'}}").getAsJsonObject());
        insertStatus(1);
        Intent intent = new Intent(MahindraApplication.appContext, RemoteActivity.class).putExtra("vin", "MA1VIN001").putExtra("model", "W601");
        RemoteActivity remote = Robolectric.buildActivity(RemoteActivity.class, intent).setup().get();
        Jobs.await(() -> remote.readModel != null);
        assertEquals(View.VISIBLE, remote.findViewById(R.id.ivRVDIcon).getVisibility());
        Jobs.click(remote, R.id.ivRVDIcon);
        DiagnosticActivity screen = Jobs.follow(remote, DiagnosticActivity.class);
        assertEquals(screen.getString(R.string.label_start), screen.startButton.getText().toString());
        Jobs.touch(screen.startButton);
        Jobs.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        HealthCardActivity card = Jobs.follow(screen, HealthCardActivity.class);

        assertEquals(String.format(card.getString(R.string.rvd_count), "1"),
                ((TextView) card.findViewById(R.id.tvDiagnosticReport)).getText().toString());
        assertFalse(backend.store.all("health_checks").get(0).get("active").getAsBoolean());
        Jobs.row(card.recyclerView, 0).performClick();
        VehicleStatisticsActivity statistics = Jobs.follow(card, VehicleStatisticsActivity.class);
        Jobs.await(() -> "MH12AB1234".equals(statistics.regNoView.getText().toString()));
        assertEquals("12840", statistics.odometerView.getText().toString());
        Jobs.row(card.recyclerView, 3).performClick();
        ControllerStatusActivity controllers = Jobs.follow(card, ControllerStatusActivity.class);
        Jobs.await(() -> controllers.engineIcon.getDrawable() != null
                && shadowOf(controllers.engineIcon.getDrawable()).getCreatedFromResId() == R.drawable.ic_rvd_error_24);
    }

    @Test
    public void withTheIgnitionOffTheScanFails() throws Exception {
        DiagnosticActivity screen = startScan(0);
        String message = screen.getString(R.string.rvd_ignoff_failure);
        Jobs.await(() -> message.equals(screen.progressText.getText().toString()));
    }
}

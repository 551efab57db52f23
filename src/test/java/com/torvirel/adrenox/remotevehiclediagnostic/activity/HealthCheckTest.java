package com.torvirel.adrenox.remotevehiclediagnostic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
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

    private DiagnosticActivity startScan(int ignition) throws Exception {
        JsonObject status = new JsonObject();
        status.addProperty("vin", "MA1VIN001");
        status.addProperty("ign", ignition);
        backend.store.insert("vehicle_status", status);
        Intent intent = new Intent(MahindraApplication.appContext, DiagnosticActivity.class)
                .putExtra("vin", "MA1VIN001").putExtra("model", "W601");
        DiagnosticActivity screen = Robolectric.buildActivity(DiagnosticActivity.class, intent).setup().get();
        Jobs.click(screen, R.id.btnStartDiagnotics);
        return screen;
    }

    @Test
    public void aFinishedScanOpensTheHealthCard() throws Exception {
        DiagnosticActivity screen = startScan(1);
        Jobs.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        HealthCardActivity card = Jobs.follow(screen, HealthCardActivity.class);

        assertEquals(String.format(card.getString(R.string.rvd_count), "1"),
                ((TextView) card.findViewById(R.id.tvDiagnosticReport)).getText().toString());
        assertFalse(backend.store.all("health_checks").get(0).get("active").getAsBoolean());
    }

    @Test
    public void withTheIgnitionOffTheScanFails() throws Exception {
        DiagnosticActivity screen = startScan(0);
        String message = screen.getString(R.string.rvd_ignoff_failure);
        Jobs.await(() -> message.equals(screen.progressText.getText().toString()));
    }
}

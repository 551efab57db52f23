package com.torvirel.adrenox.remote.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.pinvalidation.activities.PinProtectionActivity;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

// Send a remote command: after the token check and the PIN, "lock" goes to the car over the remote
// socket, the car locks, and the remote tab reports the command carried out.
@RunWith(RobolectricTestRunner.class)
public class RemoteLockTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
        JsonObject status = new JsonObject();
        status.addProperty("vin", "MA1VIN001");
        status.addProperty("connected", 1);
        status.addProperty("ign", 0);
        backend.store.insert("vehicle_status", status);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theCarLocksOnCommand() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, RemoteActivity.class)
                .putExtra("vin", "MA1VIN001").putExtra("model", "XUV300");
        RemoteActivity screen = Robolectric.buildActivity(RemoteActivity.class, intent).setup().get();
        Jobs.await(() -> screen.remoteFragment.remoteEnabled);

        screen.remoteFragment.doorLockView.performClick();
        ShadowActivity.IntentForResult pin = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PinProtectionActivity.class.getName(), pin.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(pin.intent, 20, new Intent());

        String success = screen.getString(R.string.text_string_command_success);
        Jobs.await(() -> success.equals(screen.remoteFragment.labelView.getText().toString()));
        assertEquals("DORLR", backend.store.all("remote_commands").get(0).get("pktType").getAsString());
        assertEquals("1", backend.store.all("vehicle_status").get(0).getAsJsonObject("doorLock").get("stsDrLatch").getAsString());
    }
}

package com.torvirel.adrenox.remote.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.pinvalidation.activities.PinProtectionActivity;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.remote.fragments.ClimateSettingsFragment;
import com.torvirel.adrenox.remote.fragments.RemoteCommandBottomSheet;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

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
        Jobs.await(() -> screen.remoteFragment.remoteEnabled && screen.sessionActive); // the loader goes once the socket is open

        screen.remoteFragment.doorLockView.performClick();
        ShadowActivity.IntentForResult pin = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PinProtectionActivity.class.getName(), pin.intent.getComponent().getClassName());
        synchronized (backend.store) { // the car answers after the screen has said "locking" (100 ms on), as a car takes its time
            shadowOf(screen).receiveResult(pin.intent, 20, new Intent());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        String success = screen.getString(R.string.text_string_command_success);
        Jobs.await(() -> success.equals(screen.remoteFragment.labelView.getText().toString()));
        assertEquals("DORLR", backend.store.all("remote_commands").get(0).get("pktType").getAsString());
        assertEquals("1", backend.store.all("vehicle_status").get(0).getAsJsonObject("doorLock").get("stsDrLatch").getAsString());
    }

    // A status that names no wake-up source: the read tab shows the ignition on.
    @Test
    public void theReadTabShowsTheIgnitionOn() throws Exception {
        backend.store.first("vehicle_status", s -> true).addProperty("ign", 1);
        Intent intent = new Intent(MahindraApplication.appContext, RemoteActivity.class)
                .putExtra("vin", "MA1VIN001").putExtra("model", "XUV300");
        RemoteActivity screen = Robolectric.buildActivity(RemoteActivity.class, intent).setup().get();
        String on = "  " + screen.getString(R.string.text_string_ignition_on);
        Jobs.await(() -> on.equals(screen.readFragment.ignitionText.getText().toString()));
    }

    // W601: the lamp-off asked for from the home goes out after the PIN; the headlamp and the window
    // are switched from their tiles; the climate settings kept for the car are read and saved.
    @Test
    public void theW601CarCarriesOutEachCommand() throws Exception {
        backend.store.first("vehicle_status", s -> true).add("lampStatus", JsonParser.parseString("{stsParkLmp:1, highBeam:0, lowBeam:0}"));
        backend.store.insert("climate_settings", JsonParser.parseString("{vin:'MA1VIN001', acTemp:24.0, timer:6, frontDefrost:1, rearDefrost:0, isSaved:true}").getAsJsonObject());
        EncryptedPreferences.putStringSet(MahindraApplication.appContext, new HashSet<>(List.of("F6", "F7", "F8", "F192")));
        Shadows.shadowOf(MahindraApplication.getInstance()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Shadows.shadowOf((LocationManager) MahindraApplication.appContext.getSystemService("location")).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent intent = new Intent(MahindraApplication.appContext, RemoteActivity.class)
                .putExtra("vin", "MA1VIN001").putExtra("model", "W601").putExtra("forLampOffCommand", true);
        RemoteActivity screen = Robolectric.buildActivity(RemoteActivity.class, intent).setup().get();
        Jobs.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null && screen.sessionActive);
        ShadowActivity.IntentForResult pin = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pin.intent, 25, new Intent());
        Jobs.await(() -> screen.getString(R.string.text_string_off).equals(screen.readFragmentW601.lampText.getText().toString()));

        command(screen, screen.remoteFragmentW601.headlampButton, "HDLMPNR");
        Jobs.await(() -> screen.getString(R.string.str_high_beam).equals(screen.readFragmentW601.highLowBeamText.getText().toString()));
        command(screen, screen.remoteFragmentW601.windowButton, "WINDOR");
        Jobs.await(() -> "1".equals(backend.store.all("vehicle_status").get(0).get("stsWin").getAsString()));

        screen.remoteFragmentW601.climateButton.performClick();
        Jobs.await(() -> screen.getSupportFragmentManager().findFragmentByTag("climate") instanceof ClimateSettingsFragment
                && ((ClimateSettingsFragment) screen.getSupportFragmentManager().findFragmentByTag("climate")).climateModel != null);
        ClimateSettingsFragment climate = (ClimateSettingsFragment) screen.getSupportFragmentManager().findFragmentByTag("climate");
        assertEquals("24.0", climate.tempConfiguredText.getText().toString());
        climate.temperatureSeekBar.setProgress(9);
        climate.saveButton.performClick();
        Jobs.await(() -> backend.store.first("climate_settings", c -> c.get("acTemp").getAsDouble() == 22.0) != null);
    }

    /** Taps a W601 tile and chooses "on" in its sheet; the car then reports the packet type. */
    private void command(RemoteActivity screen, android.view.View tile, String pktType) throws Exception {
        tile.performClick();
        Jobs.await(() -> screen.getSupportFragmentManager().findFragmentByTag("remote_w601") instanceof RemoteCommandBottomSheet);
        ((RemoteCommandBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("remote_w601")).commandOnView.performClick();
        Jobs.await(() -> backend.store.first("remote_commands", c -> pktType.equals(c.get("pktType").getAsString())) != null);
    }
}

package com.torvirel.cv.sos.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;

import java.time.Duration;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Raise an SOS: after the countdown the vehicle's location goes out to the stored emergency contacts.
@RunWith(RobolectricTestRunner.class)
public class FleetSosTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        JsonObject driver = Jobs.signIn(backend, 2);
        JsonObject contact = new JsonObject();
        contact.add("owner", driver.get("id"));
        contact.addProperty("emergencyContactName", "Ravi");
        contact.addProperty("emergencyContactMobile", "9123456780");
        backend.store.insert("eassist_contacts", contact);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theLocationGoesToTheContactsAfterTheCountdown() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, CVSOSActivity.class)
                .putExtra("latitude", 18.52).putExtra("longitude", 73.85).putExtra("vin", "ENC001");
        Robolectric.buildActivity(CVSOSActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        Jobs.await(() -> !backend.store.all("sos_alerts").isEmpty());
        JsonObject sos = backend.store.all("sos_alerts").get(0);
        assertEquals(18.52, sos.getAsJsonObject("location").get("latitude").getAsDouble(), 1e-9);
        assertEquals("9123456780", sos.getAsJsonArray("contacts").get(0).getAsJsonObject().get("emergencyContactMobile").getAsString());
    }
}

package com.torvirel.adrenox.requestaccess.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.cv.common.activities.CVDriverHomeActivity;

import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// Start with a stored session: the launcher checks the token and opens the user's home; an
// expired token is renewed once with the refresh token first.
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Backend backend;
    private JsonObject driver;

    @Before
    public void startBackend() throws Exception {
        backend = Jobs.start();
        driver = new JsonObject();
        driver.addProperty("mobileNumber", "9123456780");
        driver.addProperty("password", "Driver@12");
        driver.addProperty("role", 2);
        backend.store.insert("users", driver);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aStoredSessionOpensTheHome() throws Exception {
        store("Bearer " + backend.store.openSession(driver), backend.store.openRefresh(driver));
        assertEquals(CVDriverHomeActivity.class.getName(), launch());
    }

    @Test
    public void anExpiredTokenIsRenewedBeforeTheHomeOpens() throws Exception {
        store("Bearer expired", backend.store.openRefresh(driver));
        assertEquals(CVDriverHomeActivity.class.getName(), launch());
        String renewed = MahindraApplication.getInstance().getJwtToken();
        assertNotEquals("Bearer expired", renewed);
        assertEquals(driver, backend.store.userForToken(renewed));
    }

    private static void store(String jwt, String refresh) throws Exception {
        EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "JWTTOKEN", jwt);
        EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "REFRESHTOKEN", refresh);
    }

    private static String launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        Jobs.await(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}

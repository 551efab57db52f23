package com.torvirel.adrenox.requestaccess.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Sign in: a fleet owner's phone and password (shown by the eye), checked by the backend, open the owner's home
// (after the vehicle's package is looked up: with no subscription running, the base one).
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Jobs.start();
        JsonObject owner = new JsonObject();
        owner.addProperty("mobileNumber", "9876543210");
        owner.addProperty("password", "Secret@12");
        owner.addProperty("firstName", "Asha");
        owner.addProperty("role", 1);
        owner.add("vehicleList", JsonParser.parseString("[{\"vin\":\"MA1XUV0001\",\"encrptVin\":\"enc-1\"}]"));
        backend.store.insert("users", owner);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void ownerSignsInToTheOwnerHome() throws Exception {
        LoginSignActivity login = Robolectric.buildActivity(LoginSignActivity.class).setup().get();
        login.phoneInput.setText("9876543210");
        login.passwordInput.setText("Secret@12");
        Jobs.touch(login.togglePasswordIcon); // the eye shows the password typed
        assertEquals(InputType.TYPE_CLASS_TEXT, login.passwordInput.getInputType());
        login.loginButton.performClick();

        Jobs.await(login::isFinishing);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(CVOwnerHomeScreenActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("owner", home.getStringExtra("role"));
        assertFalse(home.getBooleanExtra("isSubScriptionActive", true));
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginScreen() throws Exception {
        LoginSignActivity login = Robolectric.buildActivity(LoginSignActivity.class).setup().get();
        login.phoneInput.setText("9876543210");
        login.passwordInput.setText("Wrong@123");
        login.loginButton.performClick();

        Jobs.await(() -> !login.loadingDialog.isShowing);
        assertFalse(login.isFinishing());
    }
}

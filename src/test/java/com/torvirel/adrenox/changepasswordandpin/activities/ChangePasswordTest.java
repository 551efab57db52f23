package com.torvirel.adrenox.changepasswordandpin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Change password, and reset the PIN with the password, from My Account's menu; the eyes show what is typed.
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private Backend backend;
    private JsonObject user;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        user = Jobs.signIn(backend, 1);
        user.addProperty("password", "Old@1234");
        user.addProperty("pin", "1111");
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private ChangePasswordAndPinActivity save(String mode, String old, String fresh) throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, ChangePasswordAndPinActivity.class)
                .putExtra("PasswordOrPin", mode);
        ChangePasswordAndPinActivity screen = Robolectric.buildActivity(ChangePasswordAndPinActivity.class, intent).setup().get();
        screen.oldPasswordField.setText(old);
        screen.newPasswordField.setText(fresh);
        screen.confirmPasswordField.setText(fresh);
        for (EditText field : new EditText[] {screen.oldPasswordField, screen.newPasswordField, screen.confirmPasswordField}) {
            assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        Jobs.touch(screen.oldPasswordToggle); // each eye shows its field
        Jobs.touch(screen.newPasswordToggle);
        Jobs.touch(screen.confirmPasswordToggle);
        for (EditText field : new EditText[] {screen.oldPasswordField, screen.newPasswordField, screen.confirmPasswordField}) {
            assertTrue(field.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        }
        screen.saveButton.performClick();
        Jobs.await(screen::isFinishing);
        return screen;
    }

    @Test
    public void userChangesThePassword() throws Exception {
        save("ChangePassword", "Old@1234", "New@5678");
        assertEquals("New@5678", user.get("password").getAsString());
    }

    @Test
    public void userResetsThePinWithThePassword() throws Exception {
        save("ResetPin", "Old@1234", "4826");
        assertEquals("4826", user.get("pin").getAsString());
    }
}

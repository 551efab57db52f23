package com.torvirel.adrenox.requestaccess.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Forgot password: the OTP the backend sent resets the password (a wrong one does not), then the
// login screen opens again.
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private Backend backend;
    private JsonObject user;

    @Before
    public void startBackend() throws Exception {
        backend = Jobs.start();
        user = new JsonObject();
        user.addProperty("mobileNumber", "9876543210");
        user.addProperty("password", "Old@1234");
        user.addProperty("role", 1);
        backend.store.insert("users", user);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void theSentOtpSetsANewPassword() throws Exception {
        LoginSignActivity login = Robolectric.buildActivity(LoginSignActivity.class).setup().get();
        Jobs.click(login, R.id.tvForgotPassword);
        ForgotPasswordActivity forgot = Jobs.follow(login, ForgotPasswordActivity.class);
        forgot.phoneNumberInput.setText("9876543210");
        forgot.generateOtpText.performClick();
        Jobs.await(forgot::isFinishing);

        ForgotPasswordSetupActivity setup = Jobs.follow(forgot, ForgotPasswordSetupActivity.class);
        String otp = backend.store.first("otps", o -> true).get("otp").getAsString();
        setup.otpInput.setText(otp.equals("0000") ? "1111" : "0000");
        setup.passwordInput.setText("New@5678");
        Jobs.touch(setup.togglePasswordIcon); // the eye shows the new password
        assertEquals(InputType.TYPE_CLASS_TEXT, setup.passwordInput.getInputType());
        setup.saveButton.performClick();
        Jobs.await(() -> !setup.progressDialog5.isShowing);
        assertEquals("Old@1234", user.get("password").getAsString());

        setup.otpInput.setText(otp);
        setup.saveButton.performClick();
        Intent[] next = new Intent[1];
        Jobs.await(() -> (next[0] = shadowOf(setup).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(LoginSignActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("New@5678", user.get("password").getAsString());
    }

    @Test
    public void aPasswordAgainstTheRulesKeepsSaveOffWhenTheOtpIsTyped() throws Exception {
        LoginSignActivity login = Robolectric.buildActivity(LoginSignActivity.class).setup().get();
        Jobs.click(login, R.id.tvForgotPassword);
        ForgotPasswordActivity forgot = Jobs.follow(login, ForgotPasswordActivity.class);
        forgot.phoneNumberInput.setText("9876543210");
        forgot.generateOtpText.performClick();
        Jobs.await(forgot::isFinishing);

        ForgotPasswordSetupActivity setup = Jobs.follow(forgot, ForgotPasswordSetupActivity.class);
        setup.passwordInput.setText("newpass");
        setup.otpInput.setText(backend.store.first("otps", o -> true).get("otp").getAsString());
        assertFalse(setup.saveButton.isEnabled());
    }
}

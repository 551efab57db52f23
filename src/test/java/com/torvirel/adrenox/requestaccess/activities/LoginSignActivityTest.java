package com.torvirel.adrenox.requestaccess.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Sign-in: the login button opens only for a 10-digit phone number and a password that passes the
// rules (six or more characters, with a special character, upper and lower case and a digit).
@RunWith(RobolectricTestRunner.class)
public class LoginSignActivityTest {

    @Test
    public void loginOpensOnlyForATenDigitPhoneAndAValidPassword() {
        LoginSignActivity login = Robolectric.buildActivity(LoginSignActivity.class).setup().get();
        assertFalse(login.loginButton.isEnabled());

        login.phoneInput.setText("987654321");
        login.passwordInput.setText("Secret@12");
        assertFalse(login.loginButton.isEnabled());

        login.phoneInput.setText("9876543210");
        assertTrue(login.loginButton.isEnabled());

        login.passwordInput.setText("secret12");
        assertFalse(login.loginButton.isEnabled());
    }
}

package com.torvirel.adrenox.requestaccess.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVDriverHomeActivity;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;
import com.torvirel.cv.loginsign.activity.UserProfileDriverActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Sign up: a known customer (or a driver an owner added) verifies the phone by the OTP the backend
// sent, accepts the terms, completes the profile and lands on the home of the role; it is stored.
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private Backend backend;
    private JsonObject customer;

    @Before
    public void startBackend() throws Exception {
        backend = Jobs.start();
        customer = new JsonObject();
        customer.addProperty("mobileNumber", "9123456780");
        customer.addProperty("customerName", "Ravi Kumar");
        customer.addProperty("displayName", "Ravi");
        customer.addProperty("email", "ravi@example.com");
        customer.addProperty("role", 1);
        backend.store.insert("users", customer);
        backend.store.insert("pages", JsonParser.parseString("{name: 'terms-and-conditions', html: '<p>Terms of use</p>'}").getAsJsonObject());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /** From the login screen through the OTP and the terms to the profile screen that the role opens. */
    private <T extends Activity> T verifyAndAgree(String mobile, Class<T> profileType) throws Exception {
        LoginSignActivity login = Robolectric.buildActivity(LoginSignActivity.class).setup().get();
        Jobs.click(login, R.id.login_btn_sign_up);
        SignUpActivity signUp = Jobs.follow(login, SignUpActivity.class);
        signUp.phoneNumberInput.setText(mobile);
        signUp.generateOtpText.performClick();
        Jobs.await(signUp.otpInput::isEnabled);

        String otp = backend.store.first("otps", o -> true).get("otp").getAsString();
        signUp.otpInput.setText(otp);
        signUp.verifyButton.performClick();
        Jobs.await(signUp::isFinishing);

        TermsAndConditionsActivity terms = Jobs.follow(signUp, TermsAndConditionsActivity.class);
        WebView page = terms.findViewById(R.id.wvTermsCondition);
        assertEquals("<p>Terms of use</p>", Jobs.page(page));
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl()); // loaded: the agree controls show
        Jobs.touch(terms.findViewById(R.id.cbAgree));
        Jobs.touch(terms.agreeButton);
        return Jobs.follow(terms, profileType);
    }

    @Test
    public void customerSignsUpWithTheOtpAndReachesTheHome() throws Exception {
        UserProfileActivity profile = verifyAndAgree("9123456780", UserProfileActivity.class);
        profile.etPassword.setText("Secret@12");
        profile.etPin.setText("1234");
        Jobs.touch(profile.userpwdhide); // the eyes show the password and the PIN
        Jobs.touch(profile.userpinviewpin);
        assertEquals(InputType.TYPE_CLASS_TEXT, profile.etPassword.getInputType());
        assertTrue(profile.etPin.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        Dialog shown = ShadowDialog.getLatestDialog();
        Jobs.touch(profile.ivCircularImageView); // the photo offers its sources
        assertTrue(ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        profile.btnConfirm.performClick();
        Jobs.await(profile::isFinishing);

        Intent home = shadowOf(profile).getNextStartedActivity();
        assertEquals(CVOwnerHomeScreenActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Secret@12", customer.get("password").getAsString());
        assertEquals("1234", customer.get("pin").getAsString());
    }

    @Test
    public void driverSignsUpWithAnEmergencyContact() throws Exception {
        JsonObject driver = new JsonObject();
        driver.addProperty("mobileNumber", "9000000002");
        driver.addProperty("firstName", "Manoj");
        driver.addProperty("role", 2);
        backend.store.insert("users", driver);
        driver.add("driverId", driver.get("id"));

        UserProfileDriverActivity profile = verifyAndAgree("9000000002", UserProfileDriverActivity.class);
        profile.passwordEdit.setText("Drive@123");
        Jobs.click(profile, R.id.cv_dm_emergency_contact_enable3);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("EditRoute");
        sheet.getDialog().findViewById(R.id.tvManually).performClick();
        profile.emergencyContactName3Edit.setText("Sita");
        profile.emergencyContactNumber3Edit.setText("9000000003");
        profile.saveButton.performClick();
        Jobs.await(profile::isFinishing);

        Intent home = shadowOf(profile).getNextStartedActivity();
        assertEquals(CVDriverHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Drive@123", driver.get("password").getAsString());
        assertEquals("9000000003", driver.getAsJsonArray("emergencyContacts").get(2).getAsJsonObject().get("number").getAsString());
    }

    @Test
    public void anUnknownMobileIsToldItIsNotACustomer() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.phoneNumberInput.setText("9000011111");
        signUp.generateOtpText.performClick();
        Jobs.await(() -> signUp.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(signUp.getString(R.string.error_message_001),
                ((android.widget.TextView) signUp.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }
}

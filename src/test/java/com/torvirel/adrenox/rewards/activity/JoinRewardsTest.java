package com.torvirel.adrenox.rewards.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

// Join the rewards club: register, verify (an OTP is sent), sign up with the OTP, accept the terms;
// the member's dashboard shows the loyalty id and the points balance.
@RunWith(RobolectricTestRunner.class)
public class JoinRewardsTest {
    private Backend backend;
    private JsonObject user;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        user = Jobs.signIn(backend, 1);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aUserJoinsWithTheOtp() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, RewardsWelcomeActivity.class).putExtra("Username", "Ravindra");
        RewardsWelcomeActivity welcome = Robolectric.buildActivity(RewardsWelcomeActivity.class, intent).setup().get();
        Jobs.click(welcome, R.id.btn_rewards_register);
        RewardsRegistrationActivity signUp = Jobs.follow(welcome, RewardsRegistrationActivity.class);

        signUp.binding.verifyButton.performClick();
        Jobs.await(() -> signUp.requestCode != null);
        JsonObject otp = backend.store.all("reward_otps").get(0);
        assertEquals(signUp.requestCode, otp.get("requestCode").getAsString());
        signUp.binding.otpInput.setText(otp.get("otp").getAsString());
        signUp.binding.signUpButton.performClick();
        Jobs.await(() -> org.robolectric.Shadows.shadowOf(signUp).peekNextStartedActivity() != null);

        RewardsTermsAndConditonActivity terms = Jobs.follow(signUp, RewardsTermsAndConditonActivity.class);
        Jobs.click(terms, R.id.btn_rwds_accept);
        Jobs.await(() -> org.robolectric.Shadows.shadowOf(terms).peekNextStartedActivity() != null);
        RewardsHomeActivity home = Jobs.follow(terms, RewardsHomeActivity.class);
        Jobs.await(() -> home.loyaltyIdText.getText().length() > 0);
        assertEquals(backend.store.all("reward_members").get(0).get("loyaltyId").getAsString(), home.loyaltyIdText.getText().toString());
        assertEquals(user.get("id"), backend.store.all("reward_members").get(0).get("owner"));
        assertEquals("0", home.pointsText.getText().toString());
    }

    // The user leaves the screen during the OTP countdown (to read the OTP elsewhere) and returns:
    // the countdown still ends and Resend wakes.
    @Test
    public void resendWakesAfterTheUserStepsAway() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, RewardsWelcomeActivity.class).putExtra("Username", "Ravindra");
        RewardsWelcomeActivity welcome = Robolectric.buildActivity(RewardsWelcomeActivity.class, intent).setup().get();
        Jobs.click(welcome, R.id.btn_rewards_register);
        ActivityController<RewardsRegistrationActivity> screen = Robolectric.buildActivity(RewardsRegistrationActivity.class, shadowOf(welcome).getNextStartedActivity()).setup();
        RewardsRegistrationActivity signUp = screen.get();

        signUp.binding.verifyButton.performClick();
        Jobs.await(() -> signUp.requestCode != null);
        screen.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
        assertTrue(signUp.binding.resendButton.isEnabled());
    }
}

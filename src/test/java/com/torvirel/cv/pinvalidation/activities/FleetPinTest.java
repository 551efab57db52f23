package com.torvirel.cv.pinvalidation.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.activity.CVDigiLockerVehicleDocumentActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The owner home's Documents tile asks for the PIN: a wrong PIN is refused, the right one opens the vehicles' documents.
@RunWith(RobolectricTestRunner.class)
public class FleetPinTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).addProperty("pin", "4719");
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private PinProtectionActivity enter(int... keys) {
        Intent intent = new Intent(MahindraApplication.appContext, PinProtectionActivity.class).putExtra("activityID", 10000);
        PinProtectionActivity screen = Robolectric.buildActivity(PinProtectionActivity.class, intent).setup().get();
        for (int key : keys) screen.findViewById(key).performClick();
        return screen;
    }

    @Test
    public void theRightPinOpensTheVehicleDocuments() throws Exception {
        PinProtectionActivity wrong = enter(R.id.button_one, R.id.button_one, R.id.button_one, R.id.button_one);
        Jobs.await(() -> wrong.enteredPin.isEmpty());
        assertEquals(wrong.getString(R.string.incorrect_pin_text), wrong.binding.pinText.getText().toString());

        PinProtectionActivity right = enter(R.id.button_four, R.id.button_seven, R.id.button_one, R.id.button_nine);
        Jobs.await(() -> shadowOf(right).peekNextStartedActivity() != null);
        Jobs.follow(right, CVDigiLockerVehicleDocumentActivity.class);
    }
}

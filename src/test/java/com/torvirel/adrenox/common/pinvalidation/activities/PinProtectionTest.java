package com.torvirel.adrenox.common.pinvalidation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

// Enter the PIN before a remote command: a wrong PIN is refused, the right one hands the command back.
@RunWith(RobolectricTestRunner.class)
public class PinProtectionTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1).addProperty("pin", "4826");
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    private void enter(PinProtectionActivity screen, int... keys) {
        for (int key : keys) screen.findViewById(key).performClick();
    }

    @Test
    public void theRightPinLetsTheCommandThrough() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, PinProtectionActivity.class)
                .putExtra("activityID", 3).putExtra("resultCodeKey", 7);
        PinProtectionActivity screen = Robolectric.buildActivity(PinProtectionActivity.class, intent).setup().get();

        enter(screen, R.id.button_one, R.id.button_two, R.id.button_three, R.id.button_four);
        Jobs.await(() -> screen.enteredPin.isEmpty());
        assertEquals(screen.getString(R.string.incorrect_pin_text), screen.binding.pinText.getText().toString());
        assertFalse(screen.isFinishing());

        enter(screen, R.id.button_four, R.id.button_eight, R.id.button_two, R.id.button_six);
        Jobs.await(screen::isFinishing);
        assertEquals(7, shadowOf(screen).getResultCode());
    }
}

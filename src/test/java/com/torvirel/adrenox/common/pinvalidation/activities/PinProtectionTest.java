package com.torvirel.adrenox.common.pinvalidation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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

    private static final int[] KEYS = {R.id.button_zero, R.id.button_one, R.id.button_two, R.id.button_three, R.id.button_four,
            R.id.button_five, R.id.button_six, R.id.button_seven, R.id.button_eight, R.id.button_nine};

    /** The PIN keyed in by touch on a phone-sized screen: each key reads the digit it enters and lies below the title bar. */
    private void enter(PinProtectionActivity screen, String pin) {
        for (char digit : pin.toCharArray()) {
            TextView key = screen.findViewById(KEYS[digit - '0']);
            assertEquals(String.valueOf(digit), key.getText().toString());
            Jobs.touch(key);
            assertTrue(key.getTop() > screen.findViewById(R.id.pin_titleBar).getTop());
        }
    }

    @Test
    public void theRightPinLetsTheCommandThrough() throws Exception {
        Intent intent = new Intent(MahindraApplication.appContext, PinProtectionActivity.class)
                .putExtra("activityID", 3).putExtra("resultCodeKey", 7);
        PinProtectionActivity screen = Robolectric.buildActivity(PinProtectionActivity.class, intent).setup().get();

        enter(screen, "1234");
        Jobs.await(() -> screen.enteredPin.isEmpty());
        assertEquals(screen.getString(R.string.incorrect_pin_text), screen.binding.pinText.getText().toString());
        assertFalse(screen.isFinishing());

        enter(screen, "4826");
        Jobs.await(screen::isFinishing);
        assertEquals(7, shadowOf(screen).getResultCode());
    }
}

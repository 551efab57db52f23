package com.torvirel.adrenox.alerts.activity;

import static org.junit.Assert.assertEquals;

import com.google.firebase.messaging.RemoteMessage;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A pushed alert tapped while the app isn't running: the splash screen, the user's home, then the alert.
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Jobs.start();
        Jobs.signIn(backend, 1);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void aTappedAlertOpensThroughTheHome() throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("app").addData("alerttype", "27").addData("alertid", "4411")
                .addData("title", "Geofence breach").addData("body", "The truck left the depot").build();
        CVOwnerHomeScreenActivity home = Jobs.homeFromPush(message, 4411, CVOwnerHomeScreenActivity.class);

        AlertDialogActivity alert = Jobs.follow(home, AlertDialogActivity.class);
        assertEquals("Geofence breach", alert.getIntent().getStringExtra("alert_name"));
    }
}

package com.torvirel.adrenox.alerts.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.fcm.service.MahindraFirebaseMessagingService;
import com.torvirel.adrenox.requestaccess.activities.SplashActivity;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;

import java.util.concurrent.TimeUnit;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
        Robolectric.buildService(MahindraFirebaseMessagingService.class).create().get().onMessageReceived(message);
        NotificationManager manager = (NotificationManager) MahindraApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(manager).getNotification(4411).contentIntent).getSavedIntent();

        NotificationActivity notification = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        SplashActivity splash = Jobs.follow(notification, SplashActivity.class);
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        Jobs.await(splash::isFinishing);
        CVOwnerHomeScreenActivity home = Jobs.follow(splash, CVOwnerHomeScreenActivity.class);

        AlertDialogActivity alert = Jobs.follow(home, AlertDialogActivity.class);
        assertEquals("Geofence breach", alert.getIntent().getStringExtra("alert_name"));
    }
}

package com.torvirel.adrenox.alerts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import com.google.firebase.messaging.RemoteMessage;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.testing.Jobs;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;
import com.torvirel.cv.geofencebasedcampaigner.activity.GeoFenceBasedDialogActivity;
import com.torvirel.cv.geofencebasedcampaigner.activity.GeoFenceBasedVideoAdsActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

// A pushed alert tapped while the app isn't running: the splash screen, the user's home, then the alert;
// a video ad's notification the same way, and a geofence campaign's video with the app running: each
// player, once its video is ready, is paused and unmuted by touch.
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {
    private static final String AD = "http://127.0.0.1:8080/media/ad.mp4";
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

    // An alert 2001 pushed with its title and no body is shown and opens the same way.
    @Test
    public void aTappedAlertWithoutBodyOpens() throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("app").addData("alerttype", "2001").addData("alertid", "4412")
                .addData("title", "Emergency contact").build();
        CVOwnerHomeScreenActivity home = Jobs.homeFromPush(message, 4412, CVOwnerHomeScreenActivity.class);
        assertEquals("Emergency contact", Jobs.follow(home, AlertDialogActivity.class).getIntent().getStringExtra("alert_name"));
    }

    @Test
    public void aTappedVideoAdPlaysAndCloses() throws Exception {
        Intent tap = new Intent(MahindraApplication.appContext, NotificationActivity.class).setAction("Watch Video")
                .putExtra("alert_name", "New model").putExtra("MuAudioVideoUrl", AD);
        VideoAdActivity ad = Jobs.follow(Jobs.homeFromTap(tap, CVOwnerHomeScreenActivity.class), VideoAdActivity.class);
        shadowOf(ad.videoView).getOnPreparedListener().onPrepared(prepared()); // it plays, muted
        Jobs.touch(ad.playPauseButton);
        assertEquals(ShadowVideoView.PAUSE, shadowOf(ad.videoView).getCurrentVideoState());
        Jobs.touch(ad.muteButton);
        assertFalse(ad.isMuted);
        Jobs.touch(ad.findViewById(R.id.iv_close_video_ad));
        assertTrue(ad.isFinishing());

        tap = new Intent(MahindraApplication.appContext, NotificationActivity.class).setAction("GbcNotification") // the app running
                .putExtra("alert_name", "Service camp nearby").putExtra("MuSubEventType", "GEO_VIDEO").putExtra("MuAudioVideoUrl", AD);
        GeoFenceBasedDialogActivity dialog = Jobs.follow(Robolectric.buildActivity(NotificationActivity.class, tap).setup().get(),
                GeoFenceBasedDialogActivity.class);
        Jobs.touch(dialog.getKnowMoreButton());
        GeoFenceBasedVideoAdsActivity geofenceAd = Jobs.follow(dialog, GeoFenceBasedVideoAdsActivity.class);
        shadowOf(geofenceAd.getVideoView()).getOnPreparedListener().onPrepared(prepared());
        Jobs.touch(geofenceAd.getPlayPauseButton());
        assertEquals(ShadowVideoView.PAUSE, shadowOf(geofenceAd.getVideoView()).getCurrentVideoState());
        Jobs.touch(geofenceAd.getMuteButton());
        assertFalse(geofenceAd.isMuted());
    }

    /** The ad's media, ready: what the VideoView hands its prepared listener. */
    private static MediaPlayer prepared() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AD), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(AD);
        player.prepare();
        return player;
    }
}

/*
 * Full-screen activity that plays a video ad from a URL passed in the intent, with play/pause,
 * mute and close controls. onCreate and onNewIntent both read the title and URL, show the loader
 * and hand the URI to the VideoView, registering error, completion and prepared listeners.
 * isPlaying, needsReload and savedPosition are shared by the lifecycle callbacks and the click
 * handler. Pausing saves the position for onResume to seek back to. stopVideo marks the video for
 * reload so that the next play tap prepares it again from the URL.
 */
package com.torvirel.adrenox.alerts.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.bluesensepluscv.R;

public class VideoAdActivity extends BaseActivity2 implements ActionListener, View.OnClickListener {

    public static final int DEFAULT_STATE = 0;
    public VideoView videoView;
    public TextView titleText;
    public ImageView playPauseButton;
    public ImageView muteButton;
    public SeekBar seekBar;
    public TextView currentTimeText;
    public TextView maxTimeText;
    public String videoUrl;
    public String alertName;
    public boolean isPlaying = false;
    /**
     * Set by stopVideo; the next play tap then re-prepares the URI instead of calling start on a
     * stopped view.
     */
    public boolean needsReload = false;
    /**
     * Playback position in milliseconds, saved on pause and restored by onResume.
     */
    public int savedPosition;
    /**
     * Starts true, so the first tap on the mute button unmutes; mediaPlayer must be non-null by
     * then, because the toggle calls setVolume on it.
     */
    public boolean isMuted = true;
    public boolean isReady = false;
    public MediaPlayer mediaPlayer;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_ad);

        Intent intent = getIntent();
        alertName = intent.getStringExtra("alert_name");
        videoUrl = intent.getStringExtra("MuAudioVideoUrl");

        videoView = findViewById(R.id.video_ad_view);
        seekBar = findViewById(R.id.video_ad_seek_bar);
        // Disabled so the bar only shows progress and cannot be dragged to seek.
        seekBar.setEnabled(false);

        ImageView backButton = findViewById(R.id.iv_navigation_back);
        backButton.setOnClickListener(this);
        ImageView adCloseButton = findViewById(R.id.iv_close_video_ad);
        adCloseButton.setOnClickListener(this);
        titleText = findViewById(R.id.tv_video_ad_title);
        playPauseButton = findViewById(R.id.iv_play_pause_video_ad);
        playPauseButton.setOnClickListener(this);
        currentTimeText = findViewById(R.id.tv_cur_time);
        maxTimeText = findViewById(R.id.tv_max_time);
        muteButton = findViewById(R.id.iv_mute_video_ad);
        muteButton.setOnClickListener(this);

        titleText.setText(alertName);
        resetVideo();
        prepareVideo();
    }

    /**
     * A new intent delivered to this running activity replaces the ad in place, repeating
     * onCreate's load steps without looking up the views again.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        alertName = intent.getStringExtra("alert_name");
        videoUrl = intent.getStringExtra("MuAudioVideoUrl");
        titleText.setText(alertName);
        resetVideo();
        prepareVideo();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a playing video is paused and its position saved; otherwise savedPosition keeps its
        // earlier value.
        if(isPlaying) {
            isPlaying = false;
            playPauseButton.setImageResource(R.drawable.ic_mu_play_32);
            videoView.pause();
            savedPosition = videoView.getCurrentPosition();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With no earlier pause, savedPosition is 0, so this seeks to the start.
        if(videoView != null) videoView.seekTo(savedPosition);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // onPause always runs first and clears isPlaying, so stopVideo acts here only if playback
        // was started again in between.
        stopVideo();
    }

    @Override
    public void onClick(View v) {
        // finish() does not return from onClick; the checks below still run, but their ids differ,
        // so none of them match.
        if(v.getId() == R.id.iv_navigation_back || v.getId() == R.id.iv_close_video_ad) finish();

        if(v.getId() == R.id.iv_play_pause_video_ad) {
            if(!isPlaying) {
                if(needsReload) {
                    resetVideo();
                    prepareVideo();
                } else {
                    startPlayback();
                }
            } else {
                if(isPlaying) {
                    isPlaying = false;
                    playPauseButton.setImageResource(R.drawable.ic_mu_play_32);
                    videoView.pause();
                    savedPosition = videoView.getCurrentPosition();
                }
            }
        }

        if(v.getId() == R.id.iv_mute_video_ad) {
            if(isMuted) {
                isMuted = false;
                // 1.0 is full volume on both channels and 0.0 silences the track without pausing
                // it.
                mediaPlayer.setVolume(1.0f, 1.0f);
                muteButton.setImageResource(R.drawable.ic_mu_unmute_32);
            } else {
                isMuted = true;
                mediaPlayer.setVolume(0.0f, 0.0f);
                muteButton.setImageResource(R.drawable.ic_mu_mute_24);
            }
        }
    }

    public final void startPlayback() {
        videoView.start();
        // new Handler() binds to the calling thread's looper; the runnable receives this activity
        // and that handler.
        Handler mHandler = new Handler();
        runOnUiThread(new androidx.core.provider.HandlerRunnable(this, mHandler, 13, false));
        playPauseButton.setImageResource(R.drawable.ic_mu_pause_40);
        isPlaying = true;
        needsReload = false;
    }

    /** Shows the loader while a new video prepares; resetPlayer closes it. */
    public final void resetVideo() {
        showLoader();
    }

    /** The video is prepared or has ended: the loader closes. */
    public final void resetPlayer() {
        hideLoader();
    }

    public final void prepareVideo() {
        // Time label and progress are reset before the new URI loads, so a replaced ad does not
        // show the old position.
        currentTimeText.setText("00:00");
        seekBar.setProgress(0);

        Uri uri = Uri.parse(videoUrl);
        videoView.setVideoURI(uri);

        videoView.setOnErrorListener(new AdErrorListener(this, 1));
        videoView.setOnCompletionListener(new AdCompletionListener(this, 1));
        videoView.setOnPreparedListener(new AdPreparedListener(this, 1));
    }

    public final void stopVideo() {
        // Only a playing video is stopped; stopPlayback releases the stream, which is why
        // needsReload is set here.
        if(isPlaying) {
            isPlaying = false;
            needsReload = true;
            playPauseButton.setImageResource(R.drawable.ic_mu_play_32);
            videoView.stopPlayback();
            seekBar.setProgress(0);
            currentTimeText.setText("00:00");
        }
    }
}

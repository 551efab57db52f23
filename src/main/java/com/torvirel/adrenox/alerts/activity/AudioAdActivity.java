/*
 * Plays one audio clip from a URL passed in the launching intent, with an image and a caption
 * above the controls. Both onCreate and onNewIntent read the extras and call loadAdContent. That
 * method shows the image and caption, shows a loader, and calls preparePlayer, which releases any
 * old MediaPlayer and builds a new one that prepares asynchronously. The mediaPlayer field and the
 * isPlaying flag are shared by every handler: onPause pauses, onStop releases and nulls the
 * player, and the play button either resumes the player or, when it is null, prepares a new one.
 */
package com.torvirel.adrenox.alerts.activity;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.provider.HandlerRunnable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;

public class AudioAdActivity extends BaseActivity2 implements ProgressHost, ActionListener, View.OnClickListener {

    /**
     * Null before the first preparePlayer, after stopPlayback and after a failed setDataSource;
     * onClick uses this null to decide between resuming and preparing again.
     */
    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    public ImageView playPauseButton;
    public TextView currentTimeText;
    public TextView maxTimeText;
    public TextView descriptionText;
    public ImageView audioAdImage;
    public ImageView muteButton;

    public String bitmapImageUrl;
    public String alertName;
    public String audioVideoUrl;

    /**
     * Set to true only in startPlayback and to false on every pause or stop, so it stays in step
     * with the play/pause icon.
     */
    public boolean isPlaying = false;
    public boolean isMuted = false;

    public boolean isPrepared = false;

    public static final int DEFAULT_PROGRESS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_ad);

        Intent intent = getIntent();
        bitmapImageUrl = intent.getStringExtra("MuBitmapImage");
        alertName = intent.getStringExtra("alert_name");
        audioVideoUrl = intent.getStringExtra("MuAudioVideoUrl");

        TitleBarView audioTitleBar = (TitleBarView) findViewById(R.id.audio_ad_title_bar);
        audioTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.audio_tile), false);
        audioAdImage = (ImageView) findViewById(R.id.iv_audio_ad_image);
        descriptionText = (TextView) findViewById(R.id.tv_audio_ad_desc);
        seekBar = (SeekBar) findViewById(R.id.audio_ad_seek_bar);
        // The user cannot drag the seek bar; its progress is changed only by code.
        seekBar.setEnabled(false);
        playPauseButton = (ImageView) findViewById(R.id.iv_play_pause_audio_ad);
        playPauseButton.setOnClickListener(this);
        currentTimeText = (TextView) findViewById(R.id.tv_cur_time);
        maxTimeText = (TextView) findViewById(R.id.tv_max_time);
        muteButton = (ImageView) findViewById(R.id.iv_mute_audio_ad);
        muteButton.setOnClickListener(this);
        // Runs after every view lookup, because loadAdContent and preparePlayer write to the
        // image, caption, seek bar and time label.
        loadAdContent();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        bitmapImageUrl = intent.getStringExtra("MuBitmapImage");
        alertName = intent.getStringExtra("alert_name");
        audioVideoUrl = intent.getStringExtra("MuAudioVideoUrl");
        // A new intent replaces all three extras and rebuilds the player, and preparePlayer stops
        // the previous clip first.
        loadAdContent();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing keeps the player, so a later play click resumes from the same position through
        // startPlayback instead of preparing again.
        if (mediaPlayer != null && isPlaying) {
            isPlaying = false;
            playPauseButton.setImageResource(R.drawable.ic_cv_audio_ads);
            mediaPlayer.pause();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stopping releases the player, so after the screen returns the first play click finds it
        // null and prepares the clip from the start.
        stopPlayback();
    }

    /**
     * Acts whenever a player exists. It resets the seek bar and time label to the starting
     * state.
     */
    public final void stopPlayback() {
        if (mediaPlayer != null) {
            isPlaying = false;
            playPauseButton.setImageResource(R.drawable.ic_cv_audio_ads);
            // The field is nulled after release so no later handler can call into a released
            // player.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            seekBar.setProgress(DEFAULT_PROGRESS);
            currentTimeText.setText("00:00");
        }
    }

    /**
     * Expects a non-null player; onClick reaches it only when mediaPlayer is not null.
     */
    public final void startPlayback() {
        mediaPlayer.start();
        Handler handler = new Handler();
        runOnUiThread(new HandlerRunnable(this, handler, 12, false));
        playPauseButton.setImageResource(R.drawable.ic_cv_pause);
        isPlaying = true;
    }

    /** The audio is prepared or has ended: the loader that loadAdContent showed closes. */
    public final void resetPlayer() {
        hideLoader();
    }

    public final void preparePlayer() {
        // Releases any earlier player before the field is replaced, so an old clip is not left
        // playing without a reference.
        stopPlayback();
        currentTimeText.setText("00:00");
        seekBar.setProgress(0);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setOnErrorListener(new AdErrorListener(this, 0));
        mediaPlayer.setOnCompletionListener(new AdCompletionListener(this, 0));
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        );
        try {
            mediaPlayer.setDataSource(audioVideoUrl);
            mediaPlayer.prepareAsync();

            // Set the listener to know when it's ready.
            mediaPlayer.setOnPreparedListener(new AdPreparedListener(this, 0));
        } catch (IOException e) {
            // On a bad data source the half-built player is released and nulled and the loader is
            // hidden, so the screen is not left blocked and the next play click tries again.
            e.getMessage();
            mediaPlayer.release();
            mediaPlayer = null;
            hideLoader();
        }
    }

    public final void loadAdContent() {
        ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(bitmapImageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(audioAdImage);
        descriptionText.setText(alertName);
        // The loader stays up until resetPlayer or the IOException path hides it.
        showLoader();
        preparePlayer();
    }

    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_play_pause_audio_ad) {
            // Pausing needs both the player to report that it is playing and the isPlaying flag;
            // otherwise control goes to the else branch.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (mediaPlayer != null && isPlaying) {
                    isPlaying = false;
                    playPauseButton.setImageResource(R.drawable.ic_cv_audio_ads);
                    mediaPlayer.pause();
                }
            } else {
                // A null player, after onStop or a failed prepare, is rebuilt with the loader
                // shown; an existing paused player just resumes.
                if (mediaPlayer == null) {
                    showLoader();
                    preparePlayer();
                } else {
                    startPlayback();
                }
            }
        }

        // Mute clicks are ignored while there is no player; the volume toggles between 1.0 (full)
        // and 0.0 (silent) on both channels.
        if(v.getId() == R.id.iv_mute_audio_ad && mediaPlayer != null) {
            if (isMuted) {
                isMuted = false;
                mediaPlayer.setVolume(1.0f, 1.0f);
                muteButton.setImageResource(R.drawable.ic_cv_speaker_audio_ads); // unmute icon
            } else {
                isMuted = true;
                mediaPlayer.setVolume(0.0f, 0.0f);
                muteButton.setImageResource(R.drawable.ic_cv_mute_audio); // mute icon
            }
        }
    }
}

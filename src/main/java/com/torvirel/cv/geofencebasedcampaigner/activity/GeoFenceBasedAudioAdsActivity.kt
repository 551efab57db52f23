/*
 * Plays an audio ad using a `MediaPlayer`; the image URL, title and audio URL come from intent
 * extras in `onCreate` and again in `onNewIntent`. `loadContent` shows the image and title, then
 * calls `preparePlayer`, which first releases any old player and then prepares a new one
 * asynchronously, handing the activity to the prepared, completion and error listeners.
 * `startPlayback` runs a self-reposting `Runnable` on `handler`, and `pausePlayback` and
 * `releasePlayer` remove it. A null `mediaPlayer` is the shared signal that the next play tap must
 * prepare a fresh player rather than resume.
 */
package com.torvirel.cv.geofencebasedcampaigner.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torvirel.adrenox.alerts.activity.AdCompletionListener
import com.torvirel.adrenox.alerts.activity.AdErrorListener
import com.torvirel.adrenox.alerts.activity.AdPreparedListener
import com.torvirel.adrenox.common.activities.BaseActivity2
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.bluesensepluscv.R
import java.io.IOException

class GeoFenceBasedAudioAdsActivity : BaseActivity2(), ProgressHost, ActionListener,
    View.OnClickListener {

    var thumbnailImage: ImageView? = null
    var descriptionText: TextView? = null
    var seekBar: SeekBar? = null

    var currentTimeText: TextView? = null
    var maxTimeText: TextView? = null
    var playPauseButton: ImageView? = null
    private var imageUrl: String? = null
    private var alertName: String? = null
    private var audioUrl: String? = null
    /**
     * Set true only by `startPlayback` and false by `pausePlayback` or `releasePlayer`;
     * `pausePlayback` does nothing unless it is true.
     */
    var isPlaying = false
    var isAudioPrepared = false
    var muteButton: ImageView? = null
    var isMuted = false
    var mediaPlayer: MediaPlayer? = null
    /**
     * The no-argument `Handler` binds to the looper of the thread that creates the activity, so
     * the progress `Runnable` runs on the UI thread.
     */
    private val handler = Handler()

    @SuppressLint("SetTextI18n")
    fun loadContent() {
        // The `!!` requires `onCreate` to have found the views first; both callers run after that
        // point.
        Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(thumbnailImage!!)
        descriptionText?.text = alertName
        showLoading()
        preparePlayer()
    }

    @SuppressLint("SetTextI18n")
    fun releasePlayer() {
        // A null token removes every pending callback, so the refresh loop stops before the player
        // is stopped and released and never reads a released player.
        handler.removeCallbacksAndMessages(null)
        // Acts whenever a player exists; leaving mediaPlayer null makes the next play tap prepare a
        // new player.
        if (mediaPlayer != null) {
            isPlaying = false
            playPauseButton?.setImageResource(R.drawable.ic_cv_audio_ads)
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            seekBar?.progress = 0
            currentTimeText!!.text = "00:00"
        }
    }

    override fun hideProgress() {
        super.onBackPressed()
    }

    override fun onAction2() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.cv_play_pause_audio_ad) {
            // Pauses only when a player exists and reports playing. Otherwise a null player is
            // prepared from scratch and an existing one is resumed.
            if (mediaPlayer != null && mediaPlayer != null && mediaPlayer!!.isPlaying) {
                pausePlayback()
            } else {
                if (mediaPlayer == null) {
                    showLoading()
                    preparePlayer()
                } else {
                    startPlayback()
                }
            }
        }
        // The flag flips even with no player, but volume is applied only through `?.`, and
        // `preparePlayer` does not set volume on a new player.
        if (v.id == R.id.cv_mute_audio_ad) {
            if (isMuted) {
                isMuted = false
                mediaPlayer?.setVolume(1f, 1f)
                muteButton?.setImageResource(R.drawable.ic_cv_speaker_audio_ads)
            } else {
                isMuted = true
                mediaPlayer?.setVolume(0f, 0f)
                muteButton?.setImageResource(R.drawable.ic_cv_mute_audio)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_geofence_audio_ads)

        val intent = intent
        // Get values from Intent
        imageUrl = intent.getStringExtra("MuBitmapImage")
        alertName = intent.getStringExtra("alert_name")
        audioUrl = intent.getStringExtra("MuAudioVideoUrl")

        val titleBarView: TitleBarView = findViewById(R.id.cv_audio_ad_title_bar)
        titleBarView.setHeader(
            R.drawable.ic_arrow_18,
            getString(R.string.audio_tile),
            false
        )

        thumbnailImage = findViewById(R.id.cv_audio_ad_image)
        descriptionText = findViewById(R.id.cv_audio_ad_desc)
        seekBar = findViewById(R.id.cv_audio_ad_seek_bar)
        // Disabled so the bar only displays progress; its progress is whole seconds, because
        // `startPlayback` divides milliseconds by 1000.
        seekBar?.isEnabled = false
        playPauseButton = findViewById(R.id.cv_play_pause_audio_ad)
        playPauseButton?.setOnClickListener(this)
        currentTimeText = findViewById(R.id.cv_cur_time)
        maxTimeText = findViewById(R.id.cv_max_time)
        muteButton = findViewById(R.id.cv_mute_audio_ad)
        muteButton?.setOnClickListener(this)

        loadContent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        imageUrl = intent.getStringExtra("MuBitmapImage")
        alertName = intent.getStringExtra("alert_name")
        audioUrl = intent.getStringExtra("MuAudioVideoUrl")
        loadContent()
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the player, so a play tap can resume with `startPlayback` instead of
        // re-preparing.
        pausePlayback()
    }

    override fun onStop() {
        super.onStop()
        // Releasing leaves `mediaPlayer` null, so after returning to the screen a play tap goes
        // through `showLoading` and `preparePlayer` again.
        releasePlayer()
    }

    @SuppressLint("SetTextI18n")
    fun pausePlayback() {
        handler.removeCallbacksAndMessages(null)
        if (mediaPlayer != null && isPlaying) {
            isPlaying = false
            playPauseButton?.setImageResource(R.drawable.ic_cv_pause)
            mediaPlayer?.pause()
        }
    }

    @SuppressLint("SetTextI18n")
    fun startPlayback() {
        mediaPlayer?.start()
        // Clearing pending callbacks before posting keeps at most one refresh loop alive when
        // `startPlayback` is called repeatedly.
        handler.removeCallbacksAndMessages(null)
        // Periodically refreshes the seek bar and elapsed time
        runOnUiThread(object : Runnable {
            override fun run() {
                seekBar?.setProgress(
                    (mediaPlayer?.currentPosition ?: 0) / 1000
                )
                val text: String = DateUtils.formatElapsedTime(
                    (mediaPlayer?.currentPosition ?: 0).toLong() / 1000
                )
                currentTimeText!!.text = text
                handler.postDelayed(this, 1000)
            }
        })
        playPauseButton?.setImageResource(R.drawable.ic_mu_pause_40)
        isPlaying = true
    }

    fun preparePlayer() {
        // Releasing first stops the refresh loop and frees any earlier player, so repeated
        // prepares keep only one player.
        releasePlayer()
        currentTimeText?.text = "00:00"
        seekBar?.progress = 0
        mediaPlayer = MediaPlayer().apply {
            setScreenOnWhilePlaying(true)
        }
        mediaPlayer?.setOnErrorListener(AdErrorListener(this, 2))
        mediaPlayer?.setOnCompletionListener(AdCompletionListener(this, 2))
        val builder = AudioAttributes.Builder()
        builder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        builder.setUsage(AudioAttributes.USAGE_MEDIA)
        val audioAttributes = builder.build()
        mediaPlayer?.setAudioAttributes(audioAttributes)
        try {
            mediaPlayer?.setDataSource(audioUrl)
            // `prepareAsync` returns immediately; the prepared callback registered on the next
            // line is delivered later on the player's event thread.
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener(AdPreparedListener(this, 2))
        } catch (e: IOException) {
            // On an `IOException` the half-built player is discarded and loading is hidden, and
            // the null player lets a later play tap retry.
            e.printStackTrace()
            mediaPlayer?.release()
            mediaPlayer = null
            hideLoading()
        }
    }

    companion object {
        private const val INITIAL_POSITION = 0
    }
}

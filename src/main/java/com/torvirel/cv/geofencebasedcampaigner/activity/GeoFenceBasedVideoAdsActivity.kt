/*
 * Plays a video ad full screen in a `VideoView`, with the title and URL read from intent extras on
 * creation and on `onNewIntent`. `loadVideo` sets the URI and attaches listeners that receive the
 * activity. `playVideo` starts playback and a one-second refresh loop. `pauseVideo` pauses and
 * saves the position that `onResume` seeks back to. `stopPlayback`, called from `onStop`, stops
 * the view and sets `isPaused`. The play button reads `isPlaying` and `isPaused` to choose between
 * pausing, reloading and starting.
 */
package com.torvirel.cv.geofencebasedcampaigner.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import com.torvirel.adrenox.alerts.activity.AdCompletionListener
import com.torvirel.adrenox.alerts.activity.AdErrorListener
import com.torvirel.adrenox.alerts.activity.AdPreparedListener
import com.torvirel.adrenox.common.activities.BaseActivity2
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.bluesensepluscv.R

class GeoFenceBasedVideoAdsActivity : BaseActivity2(), ActionListener, View.OnClickListener {

    var videoView: VideoView? = null
    var titleText: TextView? = null
    var seekBar: SeekBar? = null

    var currentTimeText: TextView? = null
    var maxTimeText: TextView? = null
    var playPauseButton: ImageView? = null
    var muteButton: ImageView? = null

    private var alertName: String? = null
    private var videoUrl: String? = null
    var isPlaying = false
    /**
     * Set true only by `stopPlayback` and cleared by `playVideo`; it means the view was stopped
     * and must be reloaded, not just resumed.
     */
    var isPaused = false
    /**
     * Starts true. `mediaPlayer` is never assigned in this class and is touched only through `?.`,
     * so mute taps change the icon while volume applies only if it is set elsewhere.
     */
    var isMuted = true
    var isVideoPrepared = false
    var mediaPlayer: MediaPlayer? = null
    private val handler = Handler()
    /**
     * Milliseconds saved by `pauseVideo`; it starts at 0, so the first `onResume` seeks to the
     * start.
     */
    private var savedPosition = 0
    fun loadVideo() {
        currentTimeText?.text = "00:00"
        seekBar?.progress = 0
        val uri = Uri.parse(videoUrl)
        // Setting the URI starts asynchronous preparation; the prepared, error and completion
        // callbacks arrive later.
        videoView?.setVideoURI(uri)
        videoView?.setOnErrorListener(AdErrorListener(this, 3))
        videoView!!.setOnCompletionListener(AdCompletionListener(this, 3))
        videoView!!.setOnPreparedListener(AdPreparedListener(this, 3))
    }

    @SuppressLint("SetTextI18n")
    fun stopPlayback() {
        handler.removeCallbacksAndMessages(null)
        if (isPlaying) {
            isPlaying = false
            isPaused = true
            playPauseButton?.setImageResource(R.drawable.ic_mu_play_32)
            // `VideoView.stopPlayback` releases its player, so resuming needs `setVideoURI` again,
            // which is why the play tap reloads when `isPaused` is set.
            videoView?.stopPlayback()
            seekBar?.progress = 0
            currentTimeText?.text = "00:00"
        }
    }

    override fun onAction2() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        // Back and close both finish; the later checks use other ids, so they do not also fire.
        if (v.id == R.id.cv_navigation_back || v.id == R.id.cv_close_video_ad) {
            finish()
        }
        if (v.id == R.id.cv_play_pause_video_ad) {
            // Example: after `pauseVideo`, `isPlaying` and `isPaused` are false, so the tap calls
            // `playVideo`. After `stopPlayback`, `isPaused` is true, so it reloads with loading
            // shown.
            if (isPlaying) {
                pauseVideo()
            } else if (isPaused) {
                showLoading()
                loadVideo()
            } else {
                playVideo()
            }
        }
        if (v.id == R.id.cv_mute_video_ad) {
            if (isMuted) {
                isMuted = false
                mediaPlayer?.setVolume(1f, 1f)
                muteButton?.setImageResource(R.drawable.ic_mu_unmute_32)
            } else {
                isMuted = true
                mediaPlayer?.setVolume(0f, 0f)
                muteButton?.setImageResource(R.drawable.ic_mu_mute_24)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // `requestWindowFeature` and the full-screen flags come before `setContentView`, because
        // requesting a window feature after the content is set throws.
        window
            .setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        setContentView(R.layout.activity_geo_fence_based_video_ads)
        val intent = intent
        // Get values from Intent
        alertName = intent.getStringExtra("alert_name")
        videoUrl = intent.getStringExtra("MuAudioVideoUrl")
        videoView = findViewById(R.id.cv_video_ad_view)
        seekBar = findViewById(R.id.cv_video_ad_seek_bar)
        seekBar?.isEnabled = false
        val navigation_back = findViewById<ImageView>(R.id.cv_navigation_back)
        navigation_back.setOnClickListener(this)
        val close_video_ad = findViewById<ImageView>(R.id.cv_close_video_ad)
        close_video_ad.setOnClickListener(this)
        titleText = findViewById(R.id.cv_video_ad_title)
        playPauseButton = findViewById(R.id.cv_play_pause_video_ad)
        playPauseButton?.setOnClickListener(this)
        currentTimeText = findViewById(R.id.cv_cur_time)
        maxTimeText = findViewById(R.id.cv_max_time)
        muteButton = findViewById(R.id.cv_mute_video_ad)
        muteButton?.setOnClickListener(this)
        titleText?.text = alertName
        showLoading()
        loadVideo()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        alertName = intent.getStringExtra("alert_name")
        videoUrl = intent.getStringExtra("MuAudioVideoUrl")
        titleText?.text = alertName
        showLoading()
        loadVideo()
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        videoView?.seekTo(savedPosition)
    }

    override fun onStop() {
        super.onStop()
        stopPlayback()
    }

    @SuppressLint("SetTextI18n")
    fun pauseVideo() {
        handler.removeCallbacksAndMessages(null)
        if (isPlaying) {
            isPlaying = false
            playPauseButton?.setImageResource(R.drawable.ic_mu_play_32)
            videoView?.pause()
            // Read after pausing, so `onResume` restores the exact stop point, for example 42,300
            // ms.
            savedPosition = videoView!!.currentPosition
        }
    }

    @SuppressLint("SetTextI18n")
    fun playVideo() {
        videoView?.start()
        handler.removeCallbacksAndMessages(null)
        // Periodically refreshes the seek bar and elapsed time
        runOnUiThread(object : Runnable {
            override fun run() {
                // The `!!` calls assume the views exist. A position of 125,000 ms gives progress
                // 125 and the text "02:05".
                seekBar!!.progress = videoView!!.currentPosition / 1000
                val text = DateUtils.formatElapsedTime(
                    videoView!!.currentPosition.toLong() / 1000
                )
                currentTimeText!!.text = text
                handler.postDelayed(this, 1000)
            }
        })
        playPauseButton?.setImageResource(R.drawable.ic_mu_pause_40)
        isPlaying = true
        // Clearing `isPaused` makes the next tap pause instead of reloading.
        isPaused = false
    }

    companion object {
        private const val INITIAL_POSITION = 0
    }
}

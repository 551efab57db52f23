/*
 * Shows a dialog-like screen with a banner image, a close icon and one action button, driven by
 * intent extras. `readIntentExtras` and `updateUi` run both on creation and on `onNewIntent`, so a
 * new intent relabels the same instance. The button opens `knowMoreUrl` in a browser when there is
 * no audio/video URL. Otherwise a sub-event type containing "audio" or "video" starts the matching
 * ad activity with the extras. `onClick` repeats the same decision `updateUi` used for the label,
 * and then finishes.
 */
package com.torvirel.cv.geofencebasedcampaigner.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torvirel.adrenox.common.activities.BaseActivity2
import com.torvirel.bluesensepluscv.R
import java.util.Locale

class GeoFenceBasedDialogActivity : BaseActivity2(), View.OnClickListener {

    var bannerImage: ImageView? = null
    var knowMoreButton: Button? = null
    private var alertName: String? = null
    private var imageUrl: String? = null
    private var subEventType: String? = null
    private var audioVideoUrl: String? = null
    private var knowMoreUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_geofence_update_dialog)
        // Taps outside the window do not close it; only the close icon or a button action finishes
        // it.
        setFinishOnTouchOutside(false)
        readIntentExtras(intent)
        bannerImage = findViewById(R.id.cv_mu_image)
        (findViewById<View>(R.id.cv_mu_close) as ImageView).setOnClickListener(this)
        knowMoreButton = findViewById(R.id.cv_btn_audio_video_know_more)
        knowMoreButton?.setOnClickListener(this)
        updateUi()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readIntentExtras(intent)
        updateUi()
    }

    private fun readIntentExtras(intent: Intent) {
        alertName = intent.getStringExtra("alert_name")
        imageUrl = intent.getStringExtra("MuBitmapImage")
        subEventType = intent.getStringExtra("MuSubEventType")
        audioVideoUrl = intent.getStringExtra("MuAudioVideoUrl")
        knowMoreUrl = intent.getStringExtra("MuKnowMoreUrl")
    }

    private fun updateUi() {
        if (bannerImage != null) {
            Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(bannerImage as ImageView)
        }
        // Resetting to visible first stops a `GONE` left by an earlier intent from carrying over.
        knowMoreButton?.visibility = View.VISIBLE
        // Empty and null URLs are treated alike. For example, an empty `audioVideoUrl` with a
        // non-empty `knowMoreUrl` gives the know-more label. `subEventType` "Geo_AUDIO" lowercases
        // to contain "audio"; audio is tested before video, so a type containing both words is
        // treated as audio.
        if (audioVideoUrl == null || audioVideoUrl!!.isEmpty()) {
            val knowMoreUrlValid = knowMoreUrl != null && !knowMoreUrl!!.isEmpty()
            if (knowMoreUrlValid) {
                knowMoreButton?.text = getString(R.string.mu_dialog_know_more_button_text)
            } else {
                knowMoreButton?.visibility = View.GONE
            }
        } else {
            if (subEventType != null && subEventType!!.lowercase(Locale.ROOT)
                    .contains("audio")
            ) {
                knowMoreButton?.text = getString(R.string.mu_dialog_audio_button_text)
            } else if (subEventType != null && subEventType!!.lowercase(Locale.ROOT)
                    .contains("video")
            ) {
                knowMoreButton?.text = getString(R.string.mu_dialog_video_button_text)
            } else {
                knowMoreButton?.visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.cv_mu_close) {
            finish()
        } else if (view.id == R.id.cv_btn_audio_video_know_more) {
            // This branch runs only when the button is visible, which `updateUi` allows only if
            // `knowMoreUrl` is non-empty.
            if (audioVideoUrl == null || audioVideoUrl!!.isEmpty()) {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(knowMoreUrl)
                )
                startActivity(browserIntent)
                // Finishing after each launch keeps this dialog off the back stack.
                finish()
            } else if (subEventType != null && subEventType!!.lowercase(Locale.ROOT)
                    .contains("audio")
            ) {
                val intent =
                    Intent(this, GeoFenceBasedAudioAdsActivity::class.java)
                intent.putExtra("alert_name", alertName)
                intent.putExtra("MuBitmapImage", imageUrl)
                intent.putExtra("MuAudioVideoUrl", audioVideoUrl)
                startActivity(intent)
                finish()
            } else if (subEventType != null && subEventType!!.lowercase(Locale.ROOT)
                    .contains("video")
            ) {
                val intent =
                    Intent(this, GeoFenceBasedVideoAdsActivity::class.java)
                intent.putExtra("alert_name", alertName)
                // No image extra is sent; the video screen reads only the title and URL.
                intent.putExtra("MuAudioVideoUrl", audioVideoUrl)
                startActivity(intent)
                finish()
            }
        }
    }
}

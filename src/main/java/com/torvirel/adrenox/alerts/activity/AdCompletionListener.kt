/*
 * Ends ad playback for four activity types chosen by kind: 0 audio ad, 1 video ad, 2 geofence
 * audio ad, and any other value geofence video ad. Each branch first runs a reset or hide-loading
 * step, then checks the flag that AdErrorListener sets on error. When that flag is set, the screen
 * is finished, with a toast for the audio kinds, and playback is stopped in every case.
 */
package com.torvirel.adrenox.alerts.activity

import android.media.MediaPlayer
import android.widget.Toast
import com.torvirel.adrenox.common.activities.BaseActivity2
import com.torvirel.cv.geofencebasedcampaigner.activity.GeoFenceBasedAudioAdsActivity
import com.torvirel.cv.geofencebasedcampaigner.activity.GeoFenceBasedVideoAdsActivity

// Ends playback on the ad activity selected by kind, closing it after an error
class AdCompletionListener (val activity: BaseActivity2, val kind : Int) : MediaPlayer.OnCompletionListener {
    /**
     * A kind that does not match the activity's class makes the cast throw ClassCastException.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        when(kind)
        {
            0-> {
                (activity as AudioAdActivity).apply {
                    resetPlayer()
                    if (isPrepared) {
                        Toast.makeText(this,"Cannot play the audio",Toast.LENGTH_SHORT).show()
                        // finish() does not return from this method, so stopPlayback still runs
                        // afterwards.
                        finish()
                    }
                    stopPlayback()
                }
            }
            1-> {
                (activity as VideoAdActivity).apply {
                    resetPlayer()
                    if (isReady) {
                        finish()
                    }
                    stopVideo()
                }
            }
            2-> {
                (activity as GeoFenceBasedAudioAdsActivity).apply{
                    hideLoading()
                    if (isAudioPrepared) {
                        Toast.makeText(this,"Cannot play the audio",Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    releasePlayer()

                }
            }
            else-> {
                (activity as GeoFenceBasedVideoAdsActivity).apply {
                    hideLoading()
                    if (isVideoPrepared) {
                        finish()
                    }
                    stopPlayback()
                }
            }
        }
    }

}

/*
 * Records a playback error on the ad activity chosen by kind, numbered as in AdCompletionListener,
 * by setting its prepared or ready flag to true.
 */
package com.torvirel.adrenox.alerts.activity

import android.media.MediaPlayer
import com.torvirel.adrenox.common.activities.BaseActivity2
import com.torvirel.cv.geofencebasedcampaigner.activity.GeoFenceBasedAudioAdsActivity
import com.torvirel.cv.geofencebasedcampaigner.activity.GeoFenceBasedVideoAdsActivity

// Flags a playback error on the ad activity selected by kind
class AdErrorListener (val activity: BaseActivity2, val kind : Int) : MediaPlayer.OnErrorListener {
    /**
     * Returning false tells MediaPlayer the error was not handled, so it then calls the completion
     * listener, where the flag just set makes AdCompletionListener finish the screen; each return
     * inside apply leaves onError itself.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        when(kind)
        {
            0-> {
                (activity as AudioAdActivity).apply {
                    isPrepared = true
                    return false
                }
            }
            1-> {
                (activity as VideoAdActivity).apply {
                    isReady = true
                    return false
                }
            }
            2-> {
                (activity as GeoFenceBasedAudioAdsActivity).apply{
                    isAudioPrepared = true
                    return false

                }
            }
            else-> {
                (activity as GeoFenceBasedVideoAdsActivity).apply {
                    isVideoPrepared = true
                    return false
                }
            }
        }
    }
}

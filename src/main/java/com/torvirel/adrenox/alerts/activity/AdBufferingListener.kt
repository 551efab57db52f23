package com.torvirel.adrenox.alerts.activity

import android.media.MediaPlayer
import com.torvirel.adrenox.common.activities.BaseActivity2
import com.torvirel.cv.geofencebasedcampaigner.activity.GeoFenceBasedVideoAdsActivity

// Shows buffering progress on the video ad activity selected by kind
class AdBufferingListener (val activity: BaseActivity2, val kind : Int) : MediaPlayer.OnBufferingUpdateListener {
    /**
     * Here kind 0 is VideoAdActivity and any other value is GeoFenceBasedVideoAdsActivity, as
     * AdPreparedListener registers them.
     */
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {

        when(kind)
        {
            0-> {
                (activity as VideoAdActivity).apply {
                    // percent runs from 0 to 100 and is scaled to seekBar.max, which
                    // AdPreparedListener set in seconds.
                    if (percent <= 100) {
                        this.seekBar.secondaryProgress = this.seekBar.max * percent / 100
                    }
                }
            }
            else-> {
                (activity as GeoFenceBasedVideoAdsActivity).apply {
                    if (percent <= 100) {
                        seekBar!!.secondaryProgress = seekBar!!.max * percent / 100
                    }
                }
            }
        }
    }
}

/*
 * Finishes setting up an ad once its media is ready, for the same four kinds as
 * AdCompletionListener. Each branch sizes the seek bar in whole seconds, writes the formatted
 * length into maxTimeText, and sets the starting volume with a matching icon and isMuted value. It
 * then clears the loading state and starts playing. The video kinds also keep the prepared player
 * on the activity and attach an AdBufferingListener, whose numbering differs: 0 for
 * VideoAdActivity, 1 for the geofence one.
 */
package com.torvirel.adrenox.alerts.activity

import android.media.MediaPlayer
import com.torvirel.adrenox.common.activities.BaseActivity2
import com.torvirel.adrenox.common.utils.CommonHelper
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.geofencebasedcampaigner.activity.GeoFenceBasedAudioAdsActivity
import com.torvirel.cv.geofencebasedcampaigner.activity.GeoFenceBasedVideoAdsActivity

// Sets up the progress views and starts playback once the ad media is ready
class AdPreparedListener (val activity: BaseActivity2,val kind : Int) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        when(kind)
        {
            0-> {
                (activity as AudioAdActivity).apply {
                    val duration = mediaPlayer.duration
                    // Integer division drops the remainder, so a 65,400 ms clip gives a max of 65.
                    this.seekBar.max = duration / 1000
                    this.maxTimeText.text = CommonHelper.formatMillisDuration(duration)
                    mediaPlayer.setVolume(1f,1f)
                    muteButton.setImageResource(R.drawable.ic_cv_speaker_audio_ads)
                    isMuted = false
                    resetPlayer()
                    startPlayback()
                }
            }
            1-> {
                (activity as VideoAdActivity).apply {
                    // The player passed in is stored on the activity before the buffering listener
                    // and volume calls use it; a null mp throws here.
                    mediaPlayer = mp!!
                    mediaPlayer.setOnBufferingUpdateListener(AdBufferingListener(this, 0))
                    mp.setScreenOnWhilePlaying(true)
                    // Video ads start muted and audio ads start at full volume, with the button
                    // icon and isMuted set to match.
                    mediaPlayer.setVolume(0.0f, 0.0f)
                    muteButton.setImageResource(R.drawable.ic_mu_mute_24)
                    isMuted = true
                    val duration = mp.duration
                    // Video lengths lose one second: 65,400 ms gives a max of 64,400 / 1000 = 64
                    // and a label formatted from 64,400 ms.
                    this.seekBar.max = (duration - 1000) / 1000
                    this.maxTimeText.text =
                        CommonHelper.formatMillisDuration(duration - 1000)
                    resetPlayer()
                    startPlayback()
                }
            }
            2-> {
                (activity as GeoFenceBasedAudioAdsActivity).apply{
                    // The activity's player is asserted non-null, while the nullable views use
                    // safe calls and are skipped when absent.
                    val duration = mediaPlayer!!.duration

                    seekBar?.max = duration / 1000
                    maxTimeText?.text = CommonHelper.formatMillisDuration(duration)

                    mediaPlayer?.setVolume(1f, 1f)
                    muteButton?.setImageResource(R.drawable.ic_cv_speaker_audio_ads)
                    isMuted = false
                    hideLoading()
                    startPlayback()

                }
            }
            else-> {
                (activity as GeoFenceBasedVideoAdsActivity).apply {
                    mediaPlayer = mp
                    mp!!.setOnBufferingUpdateListener(AdBufferingListener(this, 1))
                    mp.setScreenOnWhilePlaying(true)
                    mediaPlayer?.setVolume(0.0f, 0.0f)
                    muteButton?.setImageResource(R.drawable.ic_mu_mute_24)
                    isMuted = true
                    val duration = mp.duration
                    seekBar?.max = (duration - 1000) / 1000
                    maxTimeText?.text =
                        CommonHelper.formatMillisDuration(duration - 1000)
                    hideLoading()
                    playVideo()
                }
            }
        }
    }

}

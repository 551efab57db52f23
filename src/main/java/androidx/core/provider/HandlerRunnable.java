package androidx.core.provider;

import android.os.Handler;

import com.torvirel.adrenox.alerts.activity.AudioAdActivity;
import com.torvirel.adrenox.alerts.activity.VideoAdActivity;
import com.torvirel.adrenox.common.utils.CommonHelper;

/**
 * App helper: moves an ad player's seek bar and elapsed-time label once a second while it plays.
 * Kind 12 follows AudioAdActivity's MediaPlayer, kind 13 VideoAdActivity's VideoView. It stops
 * when playback stops, or at once when built cancelled.
 */
public final class HandlerRunnable implements Runnable {

    public final Object activity;
    public final Handler handler;
    public final int kind;
    public final boolean cancelled;

    public HandlerRunnable(Object activity, Handler handler, int kind, boolean cancelled) {
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
        this.cancelled = cancelled;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        int position;
        if (kind == 12) {
            AudioAdActivity audio = (AudioAdActivity) activity;
            if (!audio.isPlaying || audio.mediaPlayer == null) {
                return;
            }
            position = audio.mediaPlayer.getCurrentPosition();
            audio.seekBar.setProgress(position / 1000);
            audio.currentTimeText.setText(CommonHelper.formatMillisDuration(position));
        } else {
            VideoAdActivity video = (VideoAdActivity) activity;
            if (!video.isPlaying) {
                return;
            }
            position = video.videoView.getCurrentPosition();
            video.seekBar.setProgress(position / 1000);
            video.currentTimeText.setText(CommonHelper.formatMillisDuration(position));
        }
        handler.postDelayed(this, 1000);
    }
}

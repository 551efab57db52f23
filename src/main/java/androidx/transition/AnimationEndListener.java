package androidx.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageButton;

import com.github.welravo.simpletooltip.SimpleTooltip;
import com.torvirel.cv.consignmentmanagement.owner.activity.CVTripReplayActivity;

/**
 * The app's animation-end listener: kind 2 closes a tooltip once it has shrunk away, and kind 10
 * (any other kind) gives a trip replay's play button back once the replay has run.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final Object target;
    public final int kind;

    public AnimationEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2) {
            ((SimpleTooltip) target).popupWindow.dismiss();
        } else {
            CVTripReplayActivity activity = (CVTripReplayActivity) target;
            ((ImageButton) activity.binding.k).setEnabled(true);
            ((ImageButton) activity.binding.k).setAlpha(1.0f);
        }
    }
}

/*
 * Dialog whose show() also spins the spinner image one full turn every three seconds, at a steady
 * speed and without end. The spinner field has to be assigned before show() is called, or the
 * animation setup throws a NullPointerException.
 */
package com.torvirel.adrenox.findmycar.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public final class ProgressDialogHelper extends Dialog {

    public ImageView spinner;

    public ProgressDialogHelper(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void show() {
        super.show();
        // Both pivots use RELATIVE_TO_SELF (1) at 0.5, so the image turns about its own centre.
        final Animation anim = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(3000);
        View animatedView = this.spinner;
        animatedView.setAnimation(anim);
        animatedView.startAnimation(anim);
    }
}

/*
 * Layout that inflates the recenter button's layout into itself and prepares a slide-in animation
 * once inflation finishes. The animation moves the view from 125 pixels below its place up to it
 * in 300 ms. The overshoot with tension 2 carries it past its place before it settles. The
 * animation is only built here; it is stored for whoever starts it.
 */
package com.torvirel.adrenox.findmycar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.torvirel.bluesensepluscv.R;

public class RecenterButton extends LinearLayout {
    public TranslateAnimation recenterAnimation;

    public RecenterButton(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        View.inflate(getContext(), R.layout.layout_findmycar_navigation_recenter_btn, this);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.recenterAnimation = new TranslateAnimation(0.0f, 0.0f, 125.0f, 0.0f);
        this.recenterAnimation.setDuration(300);
        this.recenterAnimation.setInterpolator(new OvershootInterpolator(2.0f));
    }
}

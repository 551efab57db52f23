/*
 * Scroller whose startScroll ignores the requested duration and always animates over 350 ms.
 * NonSwipeableViewPager installs it so that every page change takes the same time, shaped by the
 * interpolator passed in.
 */
package com.torvirel.adrenox.findmycar.views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public final void startScroll(int startX, int starttY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, starttY, dx, dy, 350);
    }
}

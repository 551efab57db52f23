/*
 * ViewPager that ignores all touch input, so pages change only through setCurrentItem. Both
 * setCurrentItem overloads discard the caller's smoothScroll flag. They use overrideSmoothScroll
 * when it is set, and true otherwise. The constructor tries to swap in FixedDurationScroller, so
 * that animated changes last 350 ms.
 */
package com.torvirel.adrenox.findmycar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {

    // When set, replaces the smoothScroll flag of every page change;
    // when null, page changes scroll smoothly.
    public Boolean overrideSmoothScroll = null;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swap the pager's internal scroller for one with a fixed duration.
        try {
            // Writes the scroller reflectively into the ViewPager field named r. If the lookup or
            // the set fails, the catch keeps the stock scroller and its default timing.
            Field scroller = ViewPager.class.getDeclaredField("r");
            scroller.setAccessible(true);
            scroller.set(this, new FixedDurationScroller(getContext(), new DecelerateInterpolator()));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // Example: with overrideSmoothScroll false, setCurrentItem(2) jumps straight to page 2.
        // With it null, the pager animates there.
        super.setCurrentItem(item, overrideSmoothScroll != null ? overrideSmoothScroll : true);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves touches to the child views, while the pager itself never
        // starts a swipe.
        return false;
    }

    @Override
    public final void setCurrentItem(int position, boolean smoothScroll) {
        super.setCurrentItem(position, overrideSmoothScroll != null ? overrideSmoothScroll : true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public void setOverrideSmoothScroll(Boolean overrideSmooth) {
        this.overrideSmoothScroll = overrideSmooth;
    }

}

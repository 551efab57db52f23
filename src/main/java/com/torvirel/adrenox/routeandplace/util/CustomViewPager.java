/*
 * ViewPager whose swipe handling stays off until setPagingEnabled(true) is called. While
 * pagingEnabled is false, both touch hooks return false without reaching the superclass, so drags
 * never scroll pages.
 */
package com.torvirel.adrenox.routeandplace.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    /**
     * Public, so callers may also flip it directly; it is read on every touch event, so a change
     * applies from the next event.
     */
    public boolean pagingEnabled = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}

/*
 * ViewPager whose touch handling is switched by pagingEnabled, which defaults to false in Java, so
 * subclasses or callers must turn it on. When it is off, the pager neither intercepts nor consumes
 * touches, so swipes cannot change pages.
 */
package com.torvirel.adrenox.smarthome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public abstract class PagingViewPager extends ViewPager {

    public boolean pagingEnabled;

    public PagingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The short-circuit && skips the ViewPager logic entirely while paging is off.
        return this.pagingEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.pagingEnabled && super.onTouchEvent(motionEvent);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

}

/*
 * Bottom sheet behavior that can be frozen against user gestures. While locked is true, every
 * touch and nested-scroll callback returns false or does nothing, and never reaches
 * BottomSheetBehavior, so the sheet can't be dragged or flung. While locked is false, each call
 * goes straight to the superclass. Nested scrolls have two overloads each: one without the touch
 * type and one with it. Both are guarded, so the lock holds whichever overload CoordinatorLayout
 * calls.
 */
package com.torvirel.adrenox.findmycar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CustomBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Read on each callback, so setting it takes effect from the next touch or scroll event.
     * Change it between gestures, so that every start the superclass sees is matched by a stop.
     */
    public boolean locked = false;

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when the behavior is created in code rather than from layout attributes.
     */
    public CustomBottomSheetBehavior() {

    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // When locked, returns false before super runs, so the sheet never takes over the gesture
        // from its children.
        return !locked && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        if (!locked)
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    }

    @Override
    public final boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return !locked && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return !locked && super.onTouchEvent(parent, child, event);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes) {
        // Returning false here declines the nested scroll, so the pre-scroll, fling and stop
        // callbacks for that gesture are not routed to this behavior.
        return !locked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        if (!locked)
            super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        return !locked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
        if (!locked)
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        if (!locked)
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

}

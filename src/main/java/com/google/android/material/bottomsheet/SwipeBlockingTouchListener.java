package com.google.android.material.bottomsheet;

import android.view.MotionEvent;
import android.view.View;

/**
 * App helper: touch listener picked by kind. Kind 2 serves the car details pager, which holds a
 * single page: it takes every touch, so the pager is never swiped.
 */
public final class SwipeBlockingTouchListener implements View.OnTouchListener {
    public final int kind;

    public SwipeBlockingTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 2) {
            return true;
        }
        throw new IllegalStateException("Unknown touch kind " + kind);
    }
}

/*
 * Routes gestures to one of several targets chosen by the constructor's kind value. For kind 2 a
 * double tap switches the given scale detector into quick-scale mode, anchored at the tap's down
 * point. For kinds 0 and 1 a confirmed single tap is hit-tested against rectangles held by a swipe
 * callback, and the first one containing the tap has its handler invoked. The activity object's
 * runtime type must match the kind, or the cast throws ClassCastException.
 */
package com.torvirel.adrenox.smarthome.utils;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.torvirel.cv.expensemanagement.activity.VehicleSwipeCallback;
import com.torvirel.cv.expensemanagement.adapters.ExpenseSwipeState;
import com.evtetro.sdk.gestures.StandardScaleGestureDetector;

import java.util.List;

public final class TapHitListener extends GestureDetector.SimpleOnGestureListener {

    // Selects which kind of target this listener serves.
    public final int kind;
    /**
     * Target object; cast to the scale detector for kind 2, or to one of the two swipe callback
     * types for kinds 0 and 1.
     */
    public final Object activity;

    public TapHitListener(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        switch (this.kind) {
            case 2:
                // Only the down event records the focal point. The move and up events of the same
                // double tap still return true, so the whole gesture stays consumed.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    StandardScaleGestureDetector standardScaleGestureDetector = (StandardScaleGestureDetector) this.activity;
                    standardScaleGestureDetector.quickScale = true;
                    standardScaleGestureDetector.quickScaleFocalPoint = new PointF(e.getX(), e.getY());
                }
                return true;
            default:
                return super.onDoubleTapEvent(e);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.kind) {
            case 0:
                // Regions are checked in list order, and the break means only the first region
                // containing the tap fires. Regions whose bounds are null are skipped.
                for (TapRegion region : ((com.torvirel.adrenox.smarthome.fragments.SmartDeviceSwipeCallback) this.activity).currentActions) {
                    if ((region.bounds == null || !region.bounds.contains(e.getX(), e.getY()))) {
                        continue;
                    }
                    region.callback.onTap(region.tapId);
                    break;
                }
                return true;
            case 1:
                final VehicleSwipeCallback expenseSwipeCallback = (VehicleSwipeCallback) this.activity;
                // Taps are handled only while the swiping flag is set. Otherwise false is returned
                // so the tap passes on unhandled.
                if (expenseSwipeCallback.swiping) {
                    for (ExpenseSwipeState state : (List<ExpenseSwipeState>) expenseSwipeCallback.currentButtons) {
                        if ((state.bounds == null || !state.bounds.contains(e.getX(), e.getY()))) {
                            continue;
                        }
                        state.handler.onRecordAction(state.position);
                        break;
                    }
                    // Cleared after any handled tap, whether or not a button was hit.
                    expenseSwipeCallback.swiping = false;
                    return true;
                }
                return false;
            default:
                return super.onSingleTapConfirmed(e);
        }
    }

}

/*
 * One touch listener shared by several screens, where actionType picks what a touch does to
 * target. Mode 0 clears an edit text's focus and mode 1 flags a login as in progress. Mode 2 and
 * any other value close an open swiped row when the touch falls outside it. The listener always
 * returns false, so the touched view still handles the event.
 */
package com.torvirel.adrenox.common.views;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.smarthome.fragments.SmartDeviceSwipeCallback;
import com.torvirel.cv.expensemanagement.activity.VehicleSwipeCallback;

public final class SpinnerTouchListener implements View.OnTouchListener {

    public final int actionType;

    /**
     * Its type depends on actionType: AdrenoXEditTextCustom, LoginSignActivity,
     * SmartDeviceSwipeCallback or VehicleSwipeCallback.
     */
    public final Object target;

    public SpinnerTouchListener(Object obj, int action_type) {
        this.actionType = action_type;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (actionType) {
            case 0:
                AdrenoXEditTextCustom et_ccrid = ((AdrenoXEditTextCustom) target);
                et_ccrid.clearFocus();
                break;
            case 1:
                ((LoginSignActivity) target).loginInProgress = true;
                break;
            case 2:
                SmartDeviceSwipeCallback f = (SmartDeviceSwipeCallback) target;
                int position = f.openPosition;
                // Raw coordinates are screen-based, like getGlobalVisibleRect, so the vertical
                // test holds whichever view the listener is attached to.
                Point point = new Point((int) event.getRawX(), (int) event.getRawY());
                // A null holder, for example when the open row is not laid out, means nothing is
                // closed.
                RecyclerView.ViewHolder lastView = f.recyclerView.findViewHolderForAdapterPosition(f.openPosition);
                if (lastView != null) {
                    Rect rect = new Rect();
                    lastView.itemView.getGlobalVisibleRect(rect);
                    if (event.getAction() == MotionEvent.ACTION_MOVE ||
                            event.getAction() == MotionEvent.ACTION_UP ||
                            event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Touches inside the open row go to its gesture detector, others close it
                        if (rect.top < point.y && rect.bottom > point.y) {
                            f.gestureDetector.onTouchEvent(event);
                        } else {
                            // The row is queued for closing, openPosition is cleared, and the
                            // queue is flushed at once.
                            f.pendingRemovals.add(f.openPosition);
                            f.openPosition = RecyclerView.NO_POSITION;
                            f.flushPendingRemovals();
                        }
                    }
                }
                break;
            default:
                final VehicleSwipeCallback f1 = (VehicleSwipeCallback) target;
                int position0 = f1.openPosition;
                Point point1 = new Point((int) event.getRawX(), (int) event.getRawY());
                RecyclerView.ViewHolder lastView0 = f1.recyclerView.findViewHolderForAdapterPosition(f1.openPosition);
                // Unlike mode 2, a null holder here throws on itemView; the exception is caught,
                // with the same result that nothing closes.
                try {
                    View lastView1 = lastView0.itemView;
                    Rect rect = new Rect();
                    lastView1.getGlobalVisibleRect(rect);
                    if (event.getAction() == MotionEvent.ACTION_DOWN ||
                            event.getAction() == MotionEvent.ACTION_UP ||
                            event.getAction() == MotionEvent.ACTION_MOVE) {
                        // Only the vertical span is checked, so a touch beside the row still
                        // counts as inside it.
                        if (rect.top < point1.y && rect.bottom > point1.y) {
                            f1.gestureDetector.onTouchEvent(event);
                        } else {
                            f1.pendingRemovals.add(f1.openPosition);
                            f1.openPosition = RecyclerView.NO_POSITION;
                            f1.processPendingRemovals();
                        }
                    }
                } catch (Exception ignore) {
                    ignore.getMessage();
                }
                break;
        }
        return false;
    }
}

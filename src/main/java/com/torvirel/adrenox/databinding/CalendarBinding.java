/*
 * Binds the calendar screen's layout so that taps on its three cards reach the calendar activity.
 * The constructor maps thirteen views, creates three click listeners with this binding as their
 * callback and calls invalidateAll(), which stores dirty bit 4 and asks for a rebind.
 * executeBindings() then puts the listeners on the cards. A card tap comes back through
 * onIndexSelected(), which turns the card's source id into a menu action number for the activity
 * held in calendarActivity, and mDirtyFlags is read and written under this binding's lock in the
 * three binding methods.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.calendar.CalendarActivity;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;

public final class CalendarBinding extends AbstractCalendarActivityBinding implements IndexCallback {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, where any nonzero value means executeBindings() still has work to do;
     * guarded by this object's lock in the binding methods.
     */
    public long mDirtyFlags;
    public final ConstraintLayout pickupCard;
    public final ConstraintLayout todoCard;
    public final ConstraintLayout journeyPlanCard;
    public final VehicleClickListener clickListener2;
    public final VehicleClickListener clickListener3;
    public final VehicleClickListener clickListener1;

    static {
        // Maps view ids to slots in the array that mapBindings() returns; slots 0 to 3 are not
        // listed here and are filled from the layout's binding tags instead.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.img_pickup, 4);
        sViewsWithIds.put(R.id.bt_occurrence, 5);
        sViewsWithIds.put(R.id.desc1, 6);
        sViewsWithIds.put(R.id.img_todo, 7);
        sViewsWithIds.put(R.id.bt_series, 8);
        sViewsWithIds.put(R.id.desc2, 9);
        sViewsWithIds.put(R.id.img_jp, 10);
        sViewsWithIds.put(R.id.bt_journey, 11);
        sViewsWithIds.put(R.id.desc3, 12);
    }

    public CalendarBinding(View view) {
        // 13 is the slot count: the root, the three cards and the nine id-mapped views at 4 to 12.
        this(view, mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private CalendarBinding(View view, Object[] os) {
        super(0, view, null);
        TextView btJourney = (TextView) os[11];
        TextView btOccurrence = (TextView) os[5];
        TextView btSeries = (TextView) os[8];
        TextView desc1 = (TextView) os[6];
        TextView desc2 = (TextView) os[9];
        TextView desc3 = (TextView) os[12];
        ImageView imgJp = (ImageView) os[10];
        ImageView imgPickup = (ImageView) os[4];
        ImageView imgTodo = (ImageView) os[7];
        // Overwritten with 4 by invalidateAll() at the end of this constructor, before anything
        // reads it.
        this.mDirtyFlags = -1L;
        ((LinearLayout) os[0]).setTag(null);
        this.pickupCard = (ConstraintLayout) os[1];
        this.pickupCard.setTag(null);
        this.todoCard = (ConstraintLayout) os[2];
        this.todoCard.setTag(null);
        this.journeyPlanCard = (ConstraintLayout) os[3];
        this.journeyPlanCard.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        this.clickListener2 = new VehicleClickListener(this, 2, 2);
        this.clickListener3 = new VehicleClickListener(this, 3, 2);
        this.clickListener1 = new VehicleClickListener(this, 1, 2);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Read and clear under one lock so a bit stored by invalidateAll() in between is not
        // dropped.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 4 matches the value invalidateAll() stores. All three listeners are attached
        // together, and only when that bit is set.
        if ((flags & 4L) != 0L) {
            this.pickupCard.setOnClickListener(this.clickListener1);
            this.todoCard.setOnClickListener(this.clickListener2);
            this.journeyPlanCard.setOnClickListener(this.clickListener3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    // Source ids 1, 2 and 3 come from the pickup, todo and journey plan cards.
    @Override
    public final void onIndexSelected(int i) {
        // Example: a journey plan tap gives i = 3 and calls handleMenuAction(11, null), while 1
        // and 2 give 9 and 10. Any other id, or a null calendarActivity, does nothing.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    CalendarActivity calendarActivity = this.calendarActivity;
                    if (calendarActivity != null) {
                        calendarActivity.handleMenuAction(11, null);
                    }
                }
            } else {
                CalendarActivity calendarActivity = this.calendarActivity;
                if (calendarActivity != null) {
                    calendarActivity.handleMenuAction(10, null);
                }
            }
        } else {
            CalendarActivity calendarActivity = this.calendarActivity;
            if (calendarActivity != null) {
                calendarActivity.handleMenuAction(9, null);
            }
        }
    }
}

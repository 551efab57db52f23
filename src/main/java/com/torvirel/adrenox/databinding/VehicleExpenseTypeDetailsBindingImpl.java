/*
 * Concrete binding for the expense-type details screen that connects its two month arrow buttons
 * to the activity. The public constructor maps a 33-slot view array using sViewsWithIds. The
 * private constructor passes fourteen of those slots to the base, creates two VehicleClickListener
 * objects that take this binding and an index, and calls invalidateAll(). The first
 * executeBindings() pass then attaches the listeners. The indices 1 and 2 match the cases in
 * onIndexSelected(), which passes the matching button to the activity's onMonthArrowClick. The
 * flag word is read and written only under this binding's lock.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.generated.callback.IndexCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;
import com.torvirel.cv.expensemanagement.activity.VehicleExpenseTypeDetailsActivity;

public final class VehicleExpenseTypeDetailsBindingImpl extends VehicleExpenseTypeDetailsBinding implements IndexCallback {
    /**
     * The listed ids fill slots 3 to 32. Slots 0 to 2, the root layout and the two arrow buttons,
     * are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    public final VehicleClickListener prevMonthClickListener;
    public final VehicleClickListener nextMonthClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before
     * invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.em_vehicle_expense_type_title_bar, 3);
        sViewsWithIds.put(R.id.guideline_v_95, 4);
        sViewsWithIds.put(R.id.guideline_h_38, 5);
        sViewsWithIds.put(R.id.guideline_h_98, 6);
        sViewsWithIds.put(R.id.guideline_start, 7);
        sViewsWithIds.put(R.id.guideline_20, 8);
        sViewsWithIds.put(R.id.guideline_80, 9);
        sViewsWithIds.put(R.id.guideline_30, 10);
        sViewsWithIds.put(R.id.cv_calendar_guide_line_middle, 11);
        sViewsWithIds.put(R.id.cv_expense_type_mgmt_month, 12);
        sViewsWithIds.put(R.id.em_type_mgmt_date_start, 13);
        sViewsWithIds.put(R.id.text_divider, 14);
        sViewsWithIds.put(R.id.em_expense_mgmt_date_end, 15);
        sViewsWithIds.put(R.id.cl_expense_breakdown_title, 16);
        sViewsWithIds.put(R.id.em_type_total_amount, 17);
        sViewsWithIds.put(R.id.em_type_total_amount_info, 18);
        sViewsWithIds.put(R.id.em_expense_type, 19);
        sViewsWithIds.put(R.id.cl_records, 20);
        sViewsWithIds.put(R.id.guideline_50, 21);
        sViewsWithIds.put(R.id.guideline_05, 22);
        sViewsWithIds.put(R.id.guideline_95, 23);
        sViewsWithIds.put(R.id.tv_number_of_records, 24);
        sViewsWithIds.put(R.id.tv_description_records, 25);
        sViewsWithIds.put(R.id.vehicle_expense_type_recycler_view, 26);
        sViewsWithIds.put(R.id.category_txt_no_data, 27);
        sViewsWithIds.put(R.id.submit_add_expense, 28);
        sViewsWithIds.put(R.id.guideline_h_97, 29);
        sViewsWithIds.put(R.id.guideline_h_91, 30);
        sViewsWithIds.put(R.id.guideline_v_85, 31);
        sViewsWithIds.put(R.id.guideline_v_15, 32);
    }
    public VehicleExpenseTypeDetailsBindingImpl(View _root) {
        // 33 is the array size, giving slots 0 to 32.
        this(_root, androidx.databinding.ViewDataBinding.mapBindings(null, _root, 33, null, sViewsWithIds));
    }

    // receives the views already mapped from the layout
    private VehicleExpenseTypeDetailsBindingImpl(View _root, Object[] bindings) {
        // endDateText takes slot 15 and startDateText takes slot 13, and the footer and header
        // texts take slots 25 and 24. The argument order follows the base constructor, not the
        // slot numbers.
        super(null, _root, (AppCompatTextView) bindings[27], (TextView) bindings[12], (TextView) bindings[15],
                (AppCompatImageView) bindings[19], (TextView) bindings[13], (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[18], (ImageButton) bindings[1], (ImageButton) bindings[2],
                (TitleBarView) bindings[3], (AppCompatButton) bindings[28], (TextView) bindings[25],
                (TextView) bindings[24], (RecyclerView) bindings[26]);
        // Clears the tags on the two arrow buttons and the root layout after mapping, so getTag()
        // on them returns null afterwards.
        this.prevMonthButton.setTag(null);
        this.nextMonthButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        // listeners
        nextMonthClickListener = new VehicleClickListener(this, 2, 2);
        // These are assigned before invalidateAll(), so both final fields are set by the time
        // executeBindings() attaches them.
        prevMonthClickListener = new VehicleClickListener(this, 1, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // executeBindings() tests only bit 2, so the first pass after invalidateAll() attaches
            // the listeners. Later passes with no bits set leave them alone.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 and the 2 set by
            // invalidateAll().
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags together under the lock lets an invalidateAll() that
            // arrives during the pass leave bit 2 set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // After invalidateAll(), 2 & 2 = 2, so the listeners are set. After executeBindings() has
        // cleared the flags, 0 & 2 = 0 skips them.
        if ((dirtyFlags & 2L) != 0L) {
            // A view holds only one click listener, so a later invalidateAll() that reaches this
            // point sets the same two objects again without adding to them.
            this.prevMonthButton.setOnClickListener(prevMonthClickListener);
            this.nextMonthButton.setOnClickListener(nextMonthClickListener);
        }
    }

    // 1 is the previous-month button, 2 the next-month button
    @Override
    public final void onIndexSelected(int sourceIndex) {
        // Index 1 passes prevMonthButton and index 2 passes nextMonthButton. If no activity is set
        // the click is dropped, and any other index does nothing.
        switch (sourceIndex) {
            case 1:
                // activity is read into a local once, so the null check and the call use the same
                // reference even if the field changes between them.
                VehicleExpenseTypeDetailsActivity activity1 = this.activity;
                if (activity1 != null) {
                    activity1.onMonthArrowClick(prevMonthButton);
                }
                break;
            case 2:
                VehicleExpenseTypeDetailsActivity activity2 = this.activity;
                if (activity2 != null) {
                    activity2.onMonthArrowClick(nextMonthButton);
                }
                break;
        }
    }
}

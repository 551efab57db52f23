package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class ExpenseListBindingImpl extends RecyclerViewBinding   {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.guideline_v_05, 1);
        VIEWS_WITH_IDS.put(R.id.guideline_v_95, 2);
        VIEWS_WITH_IDS.put(R.id.cv_vehicle_expense_list, 3);
        VIEWS_WITH_IDS.put(R.id.fm_no_data, 4);
    }

    /**
     * Starts at -1 so hasPendingBindings() reports pending work even before invalidateAll() narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ExpenseListBindingImpl(View root) {
        // The 5 slots cover indices 0 to 4 read in the constructor. Raise it if a view is added to
        // VIEWS_WITH_IDS.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
    }
    private ExpenseListBindingImpl(View root, Object[] bindings) {
        // Slot 3 must hold the RecyclerView; a view of another type there throws
        // ClassCastException.
        super(null, root, (RecyclerView) bindings[3]);
        // these views have no field, they are only type-checked
        TextView noDataView = (TextView) bindings[4];
        Guideline startGuideline = (Guideline) bindings[1];
        Guideline endGuideline = (Guideline) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after every cast and setRootTag(root), so a failed cast stops construction before any
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // nothing is bound here, only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}

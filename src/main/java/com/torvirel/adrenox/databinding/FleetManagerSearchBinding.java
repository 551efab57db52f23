/*
 * Switches the fleet-manager search layout between the vehicle list and a title text according to
 * selectedState, and installs the adapter on the list. setSelected and invalidateAll record work
 * in dirtyFlags under the object lock and ask for a rebind. executeBindings later copies and
 * clears the flags under the same lock and applies only the updates whose mask matches. The
 * constructor maps the inflated views once into an array, then schedules the first full bind.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerListAdapter;

/**
 * Bit 1 marks a selectedState change and bit 8 is the full-bind value from invalidateAll(). Mask 9 gates
 * visibility and mask 12 gates the adapter.
 */
public final class FleetManagerSearchBinding extends FleetManagerProfileBinding {

    /**
     * Lists only views that carry no binding expressions. Slots 0 to 2, for the root, the list and
     * the title text, are filled by mapBindings from their binding tags.
     */
    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(R.id.ver_guideline_start, 3);
        sparseIntArray.put(R.id.ver_guideline_middle, 4);
        sparseIntArray.put(R.id.ver_guideline_end, 5);
        sparseIntArray.put(R.id.fm_ml_title_bar, 6);
        sparseIntArray.put(R.id.fm_ml_edt_search_vehicles, 7);
    }

    public FleetManagerSearchBinding(View _root) {
        // 8 is the size of the bindings array, one past the highest slot, 7.
        this(_root, androidx.databinding.ViewDataBinding.mapBindings(null, _root, 8, null, viewIdIndexes));
    }

    private FleetManagerSearchBinding(View _root, Object[] bindings) {
        super(null, _root, (RecyclerView) bindings[1], (AppCompatEditText) bindings[7], (TitleBarView) bindings[6], (AppCompatTextView) bindings[2]);
        // All bits are set while the views are wired up, so the binding reads as pending
        // throughout construction.
        this.dirtyFlags = -1L;
        ((FleetManagerProfileBinding) this).recyclerView.setTag(null);
        ((FleetManagerProfileBinding) this).titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding tags were cleared just above. Tagging the root links this binding to the
        // view so it can be looked up from it.
        setRootTag(_root);
        // invalidateAll() sets 8, which is in both masks, so the first executeBindings() applies visibility and the adapter.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        int listVisibility;
        int titleVisibility;
        // Copies and clears under the lock that setSelected() uses, so a change made during this
        // pass sets a fresh bit and gets its own pass.
        synchronized (this) {
            try {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            } finally {
            }
        }
        Boolean selected = ((FleetManagerProfileBinding) this).selectedState;
        FleetManagerListAdapter adapter = ((FleetManagerProfileBinding) this).adapter;
        // Example: after setSelected(true) the flags are 1, and 1 & 9 = 1, so both visibilities
        // are recomputed.
        long selectedChanged = dirtyFlags & 9L;
        listVisibility = 0;
        if (selectedChanged != 0L) {
            // A null selectedState unboxes to false, which shows the title and hides the list.
            boolean isSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if (selectedChanged != 0L) {
                if (isSelected) {
                    dirtyFlags |= 160L;
                } else {
                    dirtyFlags |= 80L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so whenever this branch runs the list and the
            // title are set to opposite states.
            if (isSelected) {
                listVisibility = 0;
                titleVisibility = 8;
            } else {
                listVisibility = 8;
                titleVisibility = 0;
            }
        } else {
            // These defaults never reach a view, because the setVisibility calls below test the
            // same mask 9.
            titleVisibility = 0;
        }
        // Mask 12 = 4 | 8, so a full bind reinstalls the adapter, while setSelected() alone (bit
        // 1) leaves the adapter as it is.
        long adapterChanged = dirtyFlags & 12L;
        if ((dirtyFlags & 9L) != 0) {
            ((FleetManagerProfileBinding) this).recyclerView.setVisibility(listVisibility);
            ((FleetManagerProfileBinding) this).titleText.setVisibility(titleVisibility);
        }
        if (adapterChanged != 0) {
            ((FleetManagerProfileBinding) this).recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            try {
                if (this.dirtyFlags == 0) {
                    return false;
                }
                return true;
            } finally {
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            try {
                // Assigns instead of ORing, so a pending bit 1 is dropped. Because 8 is inside
                // mask 9, visibility is still recomputed from the current selectedState.
                this.dirtyFlags = 8L;
            } finally {
            }
        }
        requestRebind();
    }

    /**
     * Sets bit 1 under the lock so the next executeBindings() swaps list and title visibility.
     */
    @Override
    public final void setSelected(Boolean selected) {
        ((FleetManagerProfileBinding) this).selectedState = selected;
        synchronized (this) {
            try {
                this.dirtyFlags |= 1L;
            } finally {
            }
        }
        // notifyChange() tells observers registered on this binding, and requestRebind() schedules
        // executeBindings() instead of running it here.
        notifyChange();
        requestRebind();
    }
}

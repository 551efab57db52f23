/*
 * Wires the views of the add-vehicles layout into VehicleSelectionBinding's fields. The view-only
 * constructor maps the inflated hierarchy into a 21-slot array by the ids in viewIdIndexes and
 * passes nine of those views up. dirtyFlags only drives the pending-binding protocol:
 * invalidateAll raises it, hasPendingBindings reports it and executeBindings resets it to zero.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Binding for a layout with no binding expressions. executeBindings() only clears flags and never touches a
 * view.
 */
public final class VehicleListBinding extends VehicleSelectionBinding {

    /**
     * Every view except the root is reached by id here, so slots 1 to 20 come from this table and
     * slot 0 holds the root.
     */
    public static final SparseIntArray viewIdIndexes;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(R.id.vc_titlebar, 1);
        sparseIntArray.put(R.id.vc_titlebar_guide, 2);
        sparseIntArray.put(R.id.vc_list_top_guide, 3);
        sparseIntArray.put(R.id.guide_right, 4);
        sparseIntArray.put(R.id.guide_left, 5);
        sparseIntArray.put(R.id.guide_top, 6);
        sparseIntArray.put(R.id.guide_line_50, 7);
        sparseIntArray.put(R.id.vehicle_search_edittext, 8);
        sparseIntArray.put(R.id.vc_selected, 9);
        sparseIntArray.put(R.id.vc_selected_number, 10);
        // Slot 11 is passed up as rootLayout, so that field holds this layout_select view and not
        // the layout root in slot 0.
        sparseIntArray.put(R.id.layout_select, 11);
        sparseIntArray.put(R.id.guide_top_05, 12);
        sparseIntArray.put(R.id.guide_start_05, 13);
        sparseIntArray.put(R.id.guide_line_95, 14);
        sparseIntArray.put(R.id.vc_select_all, 15);
        sparseIntArray.put(R.id.vc_select_all_checkbox, 16);
        sparseIntArray.put(R.id.view19, 17);
        sparseIntArray.put(R.id.rv_vehicle_list, 18);
        sparseIntArray.put(R.id.btn_layout, 19);
        sparseIntArray.put(R.id.save_btn_fm, 20);
    }

    /**
     * The constructor sets no flags, so hasPendingBindings() is false until invalidateAll() runs.
     */
    public VehicleListBinding(Object _bindingComponent, View view2, ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatButton button, TextView textView, CheckBox checkBox, TextView textView2, TitleBarView titleBarView, AppCompatEditText editText, View view22) {
        super(_bindingComponent, view2, constraintLayout, recyclerView, button, textView, checkBox, textView2, titleBarView, editText, view22);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            try {
                // Nothing is read before the reset, so whatever bits invalidateAll() set are
                // simply discarded.
                this.dirtyFlags = 0L;
            } finally {
            }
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

    /**
     * Sets 8 only so hasPendingBindings() reports pending work; executeBindings() never reads the value.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            try {
                this.dirtyFlags = 8L;
            } finally {
            }
        }
        requestRebind();
    }

    public VehicleListBinding(View view) {
        // 21 is the size of the bindings array, one past the highest slot, 20.
        this(view, mapBindings(null, view, 21, null, viewIdIndexes));
    }

    private VehicleListBinding(View view, Object[] bindings) {
        // The arguments follow VehicleSelectionBinding's parameter order. selectedText receives
        // vc_select_all (slot 15), selectAllText receives vc_selected_number (slot 10) and divider
        // receives view19 (slot 17).
        this(null, view, (ConstraintLayout) bindings[11], (RecyclerView) bindings[18], (AppCompatButton) bindings[20], (TextView) bindings[15], (CheckBox) bindings[16], (TextView) bindings[10], (TitleBarView) bindings[1], (AppCompatEditText) bindings[8], (View) bindings[17]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

/*
 * Abstract data-binding base for the vehicle checklist history screen, holding its button, list,
 * no-data text, reject-remarks text and title bar. The static inflate() methods go through
 * DataBindingUtil with the activity_checklist_history_vehicle_details layout, which yields the
 * generated implementation. setVariable() and onFieldChange() bind and observe nothing.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class VehicleChecklistBinding extends androidx.databinding.ViewDataBinding {
    public static final int VERSION_CONSTANT;
    public final Button button;
    public final RecyclerView recyclerView;
    public final TextView noDataView;
    public final TextView rejectRemarksView;
    public final TitleBarView titleBar;

    static {
        VERSION_CONSTANT = 0;
    }

    /**
     * Arguments arrive as button, list, reject remarks, title bar and no-data text; the
     * implementation passes mapped slots 9, 4, 8, 1 and 5 in that order.
     */
    public VehicleChecklistBinding(Object bindingComponent, View root, Button button,
                                   RecyclerView recyclerView, TextView rejectRemarksView,
                                   TitleBarView titleBar, TextView noDataView) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.recyclerView = recyclerView;
        this.rejectRemarksView = rejectRemarksView;
        this.titleBar = titleBar;
        this.noDataView = noDataView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static VehicleChecklistBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the inflated root is not attached to any view group.
        return inflate(inflater, null, false);
    }

    public static VehicleChecklistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_checklist_history_vehicle_details, parent, attachToParent);
    }
}

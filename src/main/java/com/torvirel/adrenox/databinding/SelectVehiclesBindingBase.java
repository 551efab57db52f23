/*
 * Abstract binding base for the vehicle-selection layout. It holds six typed views passed in by a
 * subclass, public fields for the fragment, the adapter and two Boolean states, and abstract
 * setters for those two states that each subclass implements. setVariable() accepts nothing, so
 * all values come in through these setters or by direct field assignment.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.fleetutilization.adapter.VehicleSelectAdapter;
import com.torvirel.cv.fleetutilization.fragments.SelectVehiclesFragment;

public abstract class SelectVehiclesBindingBase extends androidx.databinding.ViewDataBinding {
    public final AppCompatCheckBox selectAllCheckBox;
    public final AppCompatEditText edtSearchVehicles;
    public final ConstraintLayout rootLayout;
    public final TitleBarView titleBar;
    public final AppCompatTextView countText;
    public final RecyclerView vehicleList;

    /**
     * The base declares these setters without a body, so how a change reaches the views depends on
     * the subclass.
     */
    public abstract void setSelectAllChecked(Boolean _selectAllChecked);

    public abstract void setSearchEnabled(Boolean _searchEnabled);

    public SelectVehiclesFragment fragment;

    /**
     * Only stores the reference; nothing here requests a rebind.
     */
    public void setFragment(SelectVehiclesFragment fragment) {
        this.fragment = fragment;
    }
    public VehicleSelectAdapter vehicleAdapter;
    /**
     * These fields are boxed, so null is a possible value distinct from false.
     */
    public Boolean selectAllChecked;
    public Boolean searchEnabled;

    public SelectVehiclesBindingBase(Object component, View view, AppCompatCheckBox appCompatCheckBox,
                                     AppCompatEditText appCompatEditText, ConstraintLayout constraintLayout, TitleBarView titleBarView,
                                     AppCompatTextView appCompatTextView, RecyclerView recyclerView) {
        // Zero observable local fields, so onFieldChange() handles none.
        super(component, view, 0);
        this.selectAllCheckBox = appCompatCheckBox;
        this.edtSearchVehicles = appCompatEditText;
        this.rootLayout = constraintLayout;
        this.titleBar = titleBarView;
        this.countText = appCompatTextView;
        this.vehicleList = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

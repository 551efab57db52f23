/*
 * Abstract base for the add-vehicles layout that stores nine view references supplied by a
 * subclass and inflates that layout through DataBindingUtil. It declares no variables: setVariable
 * and onFieldChange return false, and the constructor passes 0 observed local fields.
 * VehicleListBinding fills the references from its mapped array.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class VehicleSelectionBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_FLAGS = 0;

    /**
     * VehicleListBinding fills this with the view mapped from layout_select, not with the root in
     * its slot 0.
     */
    public final ConstraintLayout rootLayout;

    public final RecyclerView vehicleList;

    public final AppCompatButton saveButton;

    public final TextView selectedText;

    public final CheckBox selectAllCheckBox;

    public final TextView selectAllText;

    public final TitleBarView titleBar;

    public final AppCompatEditText searchEditText;

    public final View divider;

    /**
     * The 0 passed to super means no local observable fields are tracked, which matches
     * onFieldChange returning false.
     */
    public VehicleSelectionBinding(Object _bindingComponent, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatButton button, TextView textView, CheckBox checkBox, TextView textView2, TitleBarView titleBarView, AppCompatEditText editText, View view2) {
        super(_bindingComponent, view, 0);
        this.rootLayout = constraintLayout;
        this.vehicleList = recyclerView;
        this.saveButton = button;
        this.selectedText = textView;
        this.selectAllCheckBox = checkBox;
        this.selectAllText = textView2;
        this.titleBar = titleBarView;
        this.searchEditText = editText;
        this.divider = view2;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static VehicleSelectionBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    public static VehicleSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Which concrete binding is returned depends on what DataBindingUtil maps to
        // activity_vc_add_vihicles; the result is cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_vc_add_vihicles, parent, attachToParent);
    }
}

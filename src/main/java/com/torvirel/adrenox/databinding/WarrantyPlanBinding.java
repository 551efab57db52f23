/*
 * Abstract binding base for a warranty plan row; it holds the row's check box and root layout,
 * plus public fields for the plan model and a checked state.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.cv.m4u.models.RSAWarrantyPlanModel;

public abstract class WarrantyPlanBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID = 0;
    public final CheckBox checkBox;
    public final ConstraintLayout rootLayout;
    public RSAWarrantyPlanModel warrantyPlan;
    /**
     * These are plain fields: setVariable() rejects every id, and nothing here requests a rebind
     * when they change.
     */
    public Boolean checked;

    public WarrantyPlanBinding(Object component, View view, CheckBox checkBox, ConstraintLayout constraintLayout) {
        super(component, view, 0);
        this.checkBox = checkBox;
        this.rootLayout = constraintLayout;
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

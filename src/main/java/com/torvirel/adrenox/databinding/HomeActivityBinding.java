/*
 * Abstract binding base for the vehicle card layouts; it keeps the card's root ConstraintLayout
 * and a HomeActivity field that subclass click handling reads.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.requestaccess.activities.HomeActivity;

public abstract class HomeActivityBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    /**
     * Set by direct assignment, because setVariable() rejects every id; when it is null, card
     * clicks do nothing in VehicleCardBindingImpl.
     */
    public HomeActivity activity;

    public HomeActivityBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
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

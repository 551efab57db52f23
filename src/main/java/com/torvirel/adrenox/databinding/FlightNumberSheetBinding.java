/*
 * Holds the views of a flight number input sheet: a submit button, an input field, the root layout
 * and a divider. It also keeps a public fragment reference that is null until assigned.
 * setVariable() and onFieldChange() both return false, so no variable or observed field drives
 * these views.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.journeyplanner.fragments.FlightNumberBottomSheetFragment;

public abstract class FlightNumberSheetBinding extends androidx.databinding.ViewDataBinding {

    public final Button submitButton;
    public final EditText flightNumberInput;
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public FlightNumberBottomSheetFragment fragment;

    /**
     * Views are stored as passed; none is checked for null here.
     */
    public FlightNumberSheetBinding(final Object _bindingComponent, final View _root, final Button submitButton, final EditText flightNumberInput, final ConstraintLayout rootLayout, final View dividerView) {
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.flightNumberInput = flightNumberInput;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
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

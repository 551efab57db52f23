package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.journeyplanner.fragments.FlightNumberBottomSheetFragment;

/**
 * Holds the flight number bottom sheet's views (submit button, number input, root layout and
 * divider), plus a fragment reference that no setter here assigns.
 */
public abstract class FlightNumberSheetBinding extends androidx.databinding.e {

    public final Button submitButton;
    public final EditText flightNumberInput;
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public FlightNumberBottomSheetFragment fragment;

    public FlightNumberSheetBinding(final Object _bindingComponent, final View _root, final Button submitButton, final EditText flightNumberInput, final ConstraintLayout rootLayout, final View dividerView) {
        super(0, _root, _bindingComponent);
        this.submitButton = submitButton;
        this.flightNumberInput = flightNumberInput;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
    }

}

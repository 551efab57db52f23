package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvirel.adrenox.common.views.TitleBarView;

/**
 * The views of the DigiLocker document details form, looked up by
 * CVDigiLockerDocumentDetailsActivity.
 */
public final class ActivityDigilockerDocumentDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton submitButton;
    public final TitleBarView titleBar;
    public final AppCompatEditText chassisNoInput;
    public final Spinner swdSpinner;
    public final AppCompatEditText vehicleNoInput;
    public final AppCompatEditText swdInput;
    public final AppCompatTextView titleSelect;
    public final View viewTop;

    public ActivityDigilockerDocumentDetailsBinding(ConstraintLayout root, AppCompatButton submitButton, TitleBarView titleBar,
            AppCompatEditText chassisNoInput, Spinner swdSpinner, AppCompatEditText vehicleNoInput,
            AppCompatEditText swdInput, AppCompatTextView titleSelect, View viewTop) {
        this.root = root;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
        this.chassisNoInput = chassisNoInput;
        this.swdSpinner = swdSpinner;
        this.vehicleNoInput = vehicleNoInput;
        this.swdInput = swdInput;
        this.titleSelect = titleSelect;
        this.viewTop = viewTop;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

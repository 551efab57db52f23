package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvirel.adrenox.common.views.TitleBarView;

/**
 * The views of the fleet customer information form (activity_cv_customer_information), which
 * CVCustomerInformationActivity looks up and hands in.
 */
public final class CustomerInformationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnSave;
    public final TitleBarView titleBar;
    public final AppCompatEditText etAddressOne;
    public final AppCompatEditText etAddressThree;
    public final AppCompatEditText etAddressTwo;
    public final AppCompatEditText etCity;
    public final AppCompatEditText etEmail;
    public final AppCompatEditText etMobile;
    public final AppCompatEditText etName;
    public final AppCompatEditText etPinCode;
    public final View horizontalView;
    public final View horizontalViewState;
    public final AppCompatSpinner stateSpinner;
    public final AppCompatSpinner titleSpinner;

    public CustomerInformationBinding(ConstraintLayout rootView, AppCompatButton btnSave, TitleBarView titleBar,
            AppCompatEditText etAddressOne, AppCompatEditText etAddressThree, AppCompatEditText etAddressTwo,
            AppCompatEditText etCity, AppCompatEditText etEmail, AppCompatEditText etMobile, AppCompatEditText etName,
            AppCompatEditText etPinCode, View horizontalView, View horizontalViewState, AppCompatSpinner stateSpinner,
            AppCompatSpinner titleSpinner) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.titleBar = titleBar;
        this.etAddressOne = etAddressOne;
        this.etAddressThree = etAddressThree;
        this.etAddressTwo = etAddressTwo;
        this.etCity = etCity;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.etName = etName;
        this.etPinCode = etPinCode;
        this.horizontalView = horizontalView;
        this.horizontalViewState = horizontalViewState;
        this.stateSpinner = stateSpinner;
        this.titleSpinner = titleSpinner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

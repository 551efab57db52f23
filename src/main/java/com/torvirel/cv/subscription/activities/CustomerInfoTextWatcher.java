/*
 * Forwards every text edit on a customer information form to
 * CVCustomerInformationActivity.validateFields, so the form is re-checked after each change.
 * Several fields can share this class, each instance carrying its own mode number, but every mode
 * takes the same action. The before and during callbacks do nothing, so validation only ever sees
 * the finished text.
 */
package com.torvirel.cv.subscription.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Implements android.text.TextWatcher, which calls beforeTextChanged, onTextChanged and
 * afterTextChanged in that order for each edit.
 */
public final class CustomerInfoTextWatcher implements TextWatcher {

    /**
     * Selects a switch branch in each callback. Values 0 to 5 and any other value behave the same.
     */
    public final int mode;
    /**
     * The activity whose static validateFields is given this instance on each edit.
     */
    public final CVCustomerInformationActivity activity;

    public CustomerInfoTextWatcher(CVCustomerInformationActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    private final void onEditEventA(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventB(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventC(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventD(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventE(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventF(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventG(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventH(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventI(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventJ(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventK(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventL(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventM(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventN(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Each case, including default, passes the activity to validateFields. A new mode
        // therefore needs no case of its own unless it must act differently.
        switch (this.mode) {
            case 0:
                CVCustomerInformationActivity.validateFields(this.activity);
                return;
            case 1:
                CVCustomerInformationActivity.validateFields(this.activity);
                return;
            case 2:
                CVCustomerInformationActivity.validateFields(this.activity);
                return;
            case 3:
                CVCustomerInformationActivity.validateFields(this.activity);
                return;
            case 4:
                CVCustomerInformationActivity.validateFields(this.activity);
                return;
            case 5:
                CVCustomerInformationActivity.validateFields(this.activity);
                return;
            default:
                CVCustomerInformationActivity.validateFields(this.activity);
                return;
        }
    }

    /**
     * Every branch returns at once, so no work happens before the text changes.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            default:
                return;
        }
    }

    /**
     * Every branch returns at once, so nothing runs while the text is changing. Validation waits
     * for afterTextChanged.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            default:
                return;
        }
    }
}

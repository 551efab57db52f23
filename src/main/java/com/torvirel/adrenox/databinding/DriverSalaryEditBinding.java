/*
 * Holds the views of a driver salary edit screen for data binding. The constructor stores each
 * view it is given, and the activity field is filled in by other code. setVariable() and
 * onFieldChange() both return false, so no variable or observed field drives these views.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.expensemanagement.activity.EditDriverManagerSalaryActivity;

public abstract class DriverSalaryEditBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final AppCompatEditText amountInput;
    public final AppCompatEditText nameInput;
    public final TitleBarView titleBar;
    public final AppCompatEditText dateInput;
    public final AppCompatButton saveButton;
    public EditDriverManagerSalaryActivity activity;

    /**
     * Three of the five view arguments are AppCompatEditText, so swapping amountInput, nameInput
     * or dateInput still compiles but binds the wrong field; keep this order the same as every
     * caller.
     */
    public DriverSalaryEditBinding(final Object _bindingComponent, final View _root, final AppCompatEditText amountInput, final AppCompatEditText nameInput, final TitleBarView titleBar, final AppCompatEditText dateInput, final AppCompatButton saveButton) {
        super(_bindingComponent, _root, 0);
        this.amountInput = amountInput;
        this.nameInput = nameInput;
        this.titleBar = titleBar;
        this.dateInput = dateInput;
        this.saveButton = saveButton;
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

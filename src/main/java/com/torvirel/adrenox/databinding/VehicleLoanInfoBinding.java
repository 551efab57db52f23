/*
 * Holds the views of a vehicle loan information form: five text inputs, a title bar and a save
 * button, along with a public activity reference that starts as null. No variable or observed
 * field is bound: setVariable() and onFieldChange() both return false, and super gets 0 observed
 * fields.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.expensemanagement.activity.VehicleLoanInformationActivity;

public abstract class VehicleLoanInfoBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final AppCompatEditText loanAmountInput;
    public final AppCompatEditText interestInput;
    public final AppCompatEditText tenureInput;
    public final AppCompatEditText emiInput;
    public final TitleBarView titleBar;
    public final AppCompatEditText lenderInput;
    public final AppCompatButton saveButton;
    public VehicleLoanInformationActivity activity;

    /**
     * Five arguments share the AppCompatEditText type, and lenderInput comes after titleBar, so a
     * swapped argument still compiles but binds the wrong input; keep the order equal to every
     * caller.
     */
    public VehicleLoanInfoBinding(final Object _bindingComponent, final View _root, final AppCompatEditText loanAmountInput, final AppCompatEditText interestInput, final AppCompatEditText tenureInput, final AppCompatEditText emiInput, final TitleBarView titleBar, final AppCompatEditText lenderInput, final AppCompatButton saveButton) {
        super(_bindingComponent, _root, 0);
        this.loanAmountInput = loanAmountInput;
        this.interestInput = interestInput;
        this.tenureInput = tenureInput;
        this.emiInput = emiInput;
        this.titleBar = titleBar;
        this.lenderInput = lenderInput;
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

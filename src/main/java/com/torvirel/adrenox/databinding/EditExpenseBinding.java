package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.expensemanagement.activity.EditExpenseManagementActivity;

/**
 * Holds the expense edit form's views: three photos, three buttons, a title bar, ten inputs, seven
 * labels, six images and a container, plus a mutable activity reference.
 */
public abstract class EditExpenseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final AppCompatImageView deleteFirstImage;
    public final AppCompatImageView deleteSecondImage;
    public final AppCompatImageView deleteThirdImage;
    public final AppCompatButton emiSubmitButton;
    public final AppCompatButton salarySubmitButton;
    public final AppCompatButton submitButton;
    public final TitleBarView titleBar;
    public final AppCompatTextView labelOne;
    public final AppCompatEditText inputOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatEditText driverInput;
    public final AppCompatEditText inputThree;
    public final AppCompatEditText inputFour;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView firstImageDefault;
    public final AppCompatEditText inputFive;
    public final AppCompatEditText locationInput;
    public final AppCompatEditText dateInput;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelFive;
    public final AppCompatEditText emiMonthInput;
    public final AppCompatEditText inputNine;
    public final AppCompatImageView secondImage;
    public final AppCompatImageView secondImageDefault;
    public final AppCompatImageView thirdImage;
    public final AppCompatImageView thirdImageDefault;
    public final AppCompatEditText vehicleInput;
    public final ConstraintLayout containerLayout;
    public final AppCompatTextView labelSix;
    public final AppCompatTextView labelSeven;
    public EditExpenseManagementActivity activity;

    /**
     * There are 31 view arguments, and many share a type. Labels, inputs and images are
     * interleaved rather than grouped (vehicleInput comes after thirdImageDefault, labelSix after
     * containerLayout), so a swapped argument still compiles and binds the wrong view. Keep this
     * order identical to the callers.
     */
    public EditExpenseBinding(final Object _bindingComponent, final View _root, final AppCompatImageView deleteFirstImage, final AppCompatImageView deleteSecondImage, final AppCompatImageView deleteThirdImage, final AppCompatButton emiSubmitButton, final AppCompatButton salarySubmitButton, final AppCompatButton submitButton, final TitleBarView titleBar, final AppCompatTextView labelOne, final AppCompatEditText inputOne, final AppCompatTextView labelTwo, final AppCompatEditText driverInput, final AppCompatEditText inputThree, final AppCompatEditText inputFour, final AppCompatImageView firstImage, final AppCompatImageView firstImageDefault, final AppCompatEditText inputFive, final AppCompatEditText locationInput, final AppCompatEditText dateInput, final AppCompatTextView labelThree, final AppCompatTextView labelFour, final AppCompatTextView labelFive, final AppCompatEditText emiMonthInput, final AppCompatEditText inputNine, final AppCompatImageView secondImage, final AppCompatImageView secondImageDefault, final AppCompatImageView thirdImage, final AppCompatImageView thirdImageDefault, final AppCompatEditText vehicleInput, final ConstraintLayout containerLayout, final AppCompatTextView labelSix, final AppCompatTextView labelSeven) {
        super(_bindingComponent, _root, 0);
        this.deleteFirstImage = deleteFirstImage;
        this.deleteSecondImage = deleteSecondImage;
        this.deleteThirdImage = deleteThirdImage;
        this.emiSubmitButton = emiSubmitButton;
        this.salarySubmitButton = salarySubmitButton;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
        this.labelOne = labelOne;
        this.inputOne = inputOne;
        this.labelTwo = labelTwo;
        this.driverInput = driverInput;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.firstImage = firstImage;
        this.firstImageDefault = firstImageDefault;
        this.inputFive = inputFive;
        this.locationInput = locationInput;
        this.dateInput = dateInput;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.emiMonthInput = emiMonthInput;
        this.inputNine = inputNine;
        this.secondImage = secondImage;
        this.secondImageDefault = secondImageDefault;
        this.thirdImage = thirdImage;
        this.thirdImageDefault = thirdImageDefault;
        this.vehicleInput = vehicleInput;
        this.containerLayout = containerLayout;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static EditExpenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditExpenseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_expense_managment, parent, attachToParent);
    }
}

/*
 * Keeps the views of an expense edit layout for data binding and inflates that layout through
 * DataBindingUtil. The inflate overloads return the binding created for the layout, whose
 * constructor fills every final view field in the order the long constructor expects.
 * setVariable() refuses every variable and no field is observed, so the activity reference is the
 * only state set after construction. It reaches the binding only through setActivity() or the
 * public field.
 */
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

public abstract class EditExpenseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The view fields are final and assigned once in the constructor, so each keeps pointing at
     * the same view for the life of the binding; a newly inflated layout needs a new binding
     * instance.
     */
    public final AppCompatImageView deleteFirstImage;
    public final AppCompatImageView deleteSecondImage;
    public final AppCompatImageView deleteThirdImage;
    public final AppCompatButton emiSubmitButton;
    public final AppCompatButton salarySubmitButton;
    public final AppCompatButton submitButton;
    public final TitleBarView titleBar;
    public final AppCompatTextView amountLabel;
    public final AppCompatEditText bankNameInput;
    public final AppCompatTextView dateLabel;
    public final AppCompatEditText driverNameInput;
    public final AppCompatEditText emiAmountInput;
    public final AppCompatEditText salaryMonthInput;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView firstImageDefault;
    public final AppCompatEditText amountInput;
    public final AppCompatEditText locationInput;
    public final AppCompatEditText dateInput;
    public final AppCompatTextView receiptTitle;
    public final AppCompatTextView receiptHint;
    public final AppCompatTextView locationLabel;
    public final AppCompatEditText emiMonthInput;
    public final AppCompatEditText salaryAmountInput;
    public final AppCompatImageView secondImage;
    public final AppCompatImageView secondImageDefault;
    public final AppCompatImageView thirdImage;
    public final AppCompatImageView thirdImageDefault;
    public final AppCompatEditText vehicleNumberInput;
    public final ConstraintLayout receiptImagesLayout;
    public final AppCompatTextView labelSix;
    public final AppCompatTextView vehicleNumberLabel;
    /**
     * The only mutable field. It stays null until setActivity() runs or code assigns it directly,
     * so anything that reads it must allow for null.
     */
    public EditExpenseManagementActivity activity;

    /**
     * There are 31 view arguments, and many share a type. Labels, inputs and images are
     * interleaved rather than grouped (vehicleNumberInput comes after thirdImageDefault, labelSix after
     * receiptImagesLayout), so a swapped argument still compiles and binds the wrong view. Keep this
     * order identical to the callers.
     */
    public EditExpenseBinding(final Object _bindingComponent, final View _root, final AppCompatImageView deleteFirstImage, final AppCompatImageView deleteSecondImage, final AppCompatImageView deleteThirdImage, final AppCompatButton emiSubmitButton, final AppCompatButton salarySubmitButton, final AppCompatButton submitButton, final TitleBarView titleBar, final AppCompatTextView amountLabel, final AppCompatEditText bankNameInput, final AppCompatTextView dateLabel, final AppCompatEditText driverNameInput, final AppCompatEditText emiAmountInput, final AppCompatEditText salaryMonthInput, final AppCompatImageView firstImage, final AppCompatImageView firstImageDefault, final AppCompatEditText amountInput, final AppCompatEditText locationInput, final AppCompatEditText dateInput, final AppCompatTextView receiptTitle, final AppCompatTextView receiptHint, final AppCompatTextView locationLabel, final AppCompatEditText emiMonthInput, final AppCompatEditText salaryAmountInput, final AppCompatImageView secondImage, final AppCompatImageView secondImageDefault, final AppCompatImageView thirdImage, final AppCompatImageView thirdImageDefault, final AppCompatEditText vehicleNumberInput, final ConstraintLayout receiptImagesLayout, final AppCompatTextView labelSix, final AppCompatTextView vehicleNumberLabel) {
        // Zero local field observers are registered, which matches onFieldChange() always
        // returning false.
        super(_bindingComponent, _root, 0);
        this.deleteFirstImage = deleteFirstImage;
        this.deleteSecondImage = deleteSecondImage;
        this.deleteThirdImage = deleteThirdImage;
        this.emiSubmitButton = emiSubmitButton;
        this.salarySubmitButton = salarySubmitButton;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
        this.amountLabel = amountLabel;
        this.bankNameInput = bankNameInput;
        this.dateLabel = dateLabel;
        this.driverNameInput = driverNameInput;
        this.emiAmountInput = emiAmountInput;
        this.salaryMonthInput = salaryMonthInput;
        this.firstImage = firstImage;
        this.firstImageDefault = firstImageDefault;
        this.amountInput = amountInput;
        this.locationInput = locationInput;
        this.dateInput = dateInput;
        this.receiptTitle = receiptTitle;
        this.receiptHint = receiptHint;
        this.locationLabel = locationLabel;
        this.emiMonthInput = emiMonthInput;
        this.salaryAmountInput = salaryAmountInput;
        this.secondImage = secondImage;
        this.secondImageDefault = secondImageDefault;
        this.thirdImage = thirdImage;
        this.thirdImageDefault = thirdImageDefault;
        this.vehicleNumberInput = vehicleNumberInput;
        this.receiptImagesLayout = receiptImagesLayout;
        this.labelSix = labelSix;
        this.vehicleNumberLabel = vehicleNumberLabel;
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, so no view changes
     * when it is called.
     */
    public void setActivity(EditExpenseManagementActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning false tells the data binding library that this layout takes no variable for that
     * id. The generic setVariable path therefore cannot supply the activity, and setActivity()
     * must be used instead.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With no observed fields there is never a change to react to, so the answer is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no parent until the
     * caller adds it, and no parent's layout parameters are applied to it.
     */
    public static EditExpenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * DataBindingUtil.inflate() returns its generic type unchecked, so the layout named here must
     * produce a binding that extends EditExpenseBinding, or this return fails with a
     * ClassCastException. When attachToParent is true, the inflated view is added to parent as
     * part of this call.
     */
    public static EditExpenseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_expense_managment, parent, attachToParent);
    }
}

package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.expensemanagement.activity.VehicleExpenseTypeDetailsActivity;

/**
 * Binding for the expense-type details screen. The view fields are final and set once, and
 * activity may be null.
 */
public abstract class VehicleExpenseTypeDetailsBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView categoryNoDataText;
    public final TextView monthText;
    public final TextView dateEndText;
    public final AppCompatImageView expenseTypeIcon;
    public final TextView dateStartText;
    public final AppCompatTextView totalAmountText;
    public final AppCompatTextView totalAmountInfoText;
    public final ImageButton prevMonthButton;
    public final ImageButton nextMonthButton;
    public final TitleBarView titleBar;
    public final AppCompatButton submitButton;
    public final TextView descriptionText;
    public final TextView recordsCountText;
    public final RecyclerView recordsRecyclerView;
    public VehicleExpenseTypeDetailsActivity activity;

    /**
     * dateEndText comes before dateStartText here, and both are TextView. Swapping them in a call
     * compiles silently and shows the dates reversed. The same risk applies to monthText,
     * descriptionText and recordsCountText.
     */
    public VehicleExpenseTypeDetailsBinding(Object _bindingComponent, View _root, AppCompatTextView categoryNoDataText,
                                            TextView monthText, TextView dateEndText, AppCompatImageView expenseTypeIcon,
                                            TextView dateStartText, AppCompatTextView totalAmountText, AppCompatTextView totalAmountInfoText,
                                            ImageButton prevMonthButton, ImageButton nextMonthButton, TitleBarView titleBar,
                                            AppCompatButton submitButton, TextView descriptionText, TextView recordsCountText,
                                            RecyclerView recordsRecyclerView) {
        super(_bindingComponent, _root, 0);
        this.categoryNoDataText = categoryNoDataText;
        this.monthText = monthText;
        this.dateEndText = dateEndText;
        this.expenseTypeIcon = expenseTypeIcon;
        this.dateStartText = dateStartText;
        this.totalAmountText = totalAmountText;
        this.totalAmountInfoText = totalAmountInfoText;
        this.prevMonthButton = prevMonthButton;
        this.nextMonthButton = nextMonthButton;
        this.titleBar = titleBar;
        this.submitButton = submitButton;
        this.descriptionText = descriptionText;
        this.recordsCountText = recordsCountText;
        this.recordsRecyclerView = recordsRecyclerView;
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

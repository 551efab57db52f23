/*
 * Base binding for an expense-type details screen that keeps fourteen layout views as final fields
 * and a settable activity reference. VehicleExpenseTypeDetailsBindingImpl fills these fields from
 * its mapped view array and connects the month arrow buttons. This class does no binding work
 * itself.
 */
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

public abstract class VehicleExpenseTypeDetailsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The field type is AppCompatTextView; the subclass fills it from slot 27 of its mapped array.
     */
    public final AppCompatTextView noDataLayout;
    public final TextView monthText;
    public final TextView endDateText;
    public final AppCompatImageView expenseTypeIcon;
    public final TextView startDateText;
    public final AppCompatTextView totalExpenseText;
    public final AppCompatTextView expenseTypeTitle;
    public final ImageButton prevMonthButton;
    public final ImageButton nextMonthButton;
    public final TitleBarView titleBar;
    public final AppCompatButton expenseActionButton;
    /**
     * The footer and header fields are both plain TextView, and the subclass fills them from slots
     * 25 and 24.
     */
    public final TextView expenseFooterLayout;
    public final TextView expenseHeaderLayout;
    public final RecyclerView expenseRecyclerView;
    /**
     * The subclass's month-arrow handler reads this field, and while it is null, arrow clicks do
     * nothing.
     */
    public VehicleExpenseTypeDetailsActivity activity;

    /**
     * endDateText comes before startDateText here, and both are TextView. Swapping them in a call
     * compiles silently and shows the dates reversed. The same risk applies to monthText,
     * expenseFooterLayout and expenseHeaderLayout.
     */
    public VehicleExpenseTypeDetailsBinding(Object _bindingComponent, View _root, AppCompatTextView noDataLayout,
                                            TextView monthText, TextView endDateText, AppCompatImageView expenseTypeIcon,
                                            TextView startDateText, AppCompatTextView totalExpenseText, AppCompatTextView expenseTypeTitle,
                                            ImageButton prevMonthButton, ImageButton nextMonthButton, TitleBarView titleBar,
                                            AppCompatButton expenseActionButton, TextView expenseFooterLayout, TextView expenseHeaderLayout,
                                            RecyclerView expenseRecyclerView) {
        // A local field count of 0 means no observable fields are registered, so onFieldChange
        // never has a change to pass on.
        super(_bindingComponent, _root, 0);
        this.noDataLayout = noDataLayout;
        this.monthText = monthText;
        this.endDateText = endDateText;
        this.expenseTypeIcon = expenseTypeIcon;
        this.startDateText = startDateText;
        this.totalExpenseText = totalExpenseText;
        this.expenseTypeTitle = expenseTypeTitle;
        this.prevMonthButton = prevMonthButton;
        this.nextMonthButton = nextMonthButton;
        this.titleBar = titleBar;
        this.expenseActionButton = expenseActionButton;
        this.expenseFooterLayout = expenseFooterLayout;
        this.expenseHeaderLayout = expenseHeaderLayout;
        this.expenseRecyclerView = expenseRecyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The base class holds no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

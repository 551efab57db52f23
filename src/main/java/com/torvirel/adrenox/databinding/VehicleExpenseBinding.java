/*
 * Base binding for a vehicle expense screen that keeps twelve layout views as final fields and a
 * settable activity reference. It registers no observable fields, accepts no variables through
 * setVariable and reports no field changes. Any update to these views therefore comes from code
 * that uses the fields directly.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.expensemanagement.activity.VehicleExpenseActivity;

public abstract class VehicleExpenseBinding extends androidx.databinding.ViewDataBinding {
    public final TextView fromText;
    public final TextView toText;
    public final TextView totalText;
    public final AppCompatTextView compareLastMonthText;
    public final AppCompatTextView totalAmountText;
    public final ImageButton prevButton;
    public final ImageButton nextButton;
    public final TitleBarView titleBar;
    public final ImageView trendArrowImage;
    public final AppCompatButton submitButton;
    public final GridView gridView;
    public final AppCompatTextView emptyText;
    /**
     * The constructor leaves this null, so it must be assigned before any code relies on it.
     */
    public VehicleExpenseActivity activity;

    /**
     * fromText, toText and totalText are all TextView, and compareLastMonthText and
     * totalAmountText are both AppCompatTextView. Swapping arguments within either group still
     * compiles but puts values in the wrong views, and the two ImageButton arguments carry the
     * same risk.
     */
    public VehicleExpenseBinding(Object _bindingComponent, View _root, TextView fromText, TextView toText,
                                 TextView totalText, AppCompatTextView compareLastMonthText, AppCompatTextView totalAmountText,
                                 ImageButton prevButton, ImageButton nextButton, TitleBarView titleBar,
                                 ImageView trendArrowImage, AppCompatButton submitButton, GridView gridView, AppCompatTextView emptyText) {
        super(_bindingComponent, _root, 0);
        this.fromText = fromText;
        this.toText = toText;
        this.totalText = totalText;
        this.compareLastMonthText = compareLastMonthText;
        this.totalAmountText = totalAmountText;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.titleBar = titleBar;
        this.trendArrowImage = trendArrowImage;
        this.submitButton = submitButton;
        this.gridView = gridView;
        this.emptyText = emptyText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This always returns false because the base class has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

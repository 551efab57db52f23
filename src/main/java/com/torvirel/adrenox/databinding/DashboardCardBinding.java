/*
 * Abstract binding that holds twelve views of a dashboard card, each assigned once in the
 * constructor. They are a root layout, title and subtitle texts, four value texts, a divider,
 * three buttons and a footer text. No variables or observable fields are declared, so the two
 * overrides report every variable and every field change as unhandled.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class DashboardCardBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton footerButton;
    public final AppCompatTextView footerText;
    public final AppCompatButton primaryButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton secondaryButton;
    public final AppCompatTextView subtitleText;
    public final View divider;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueTextFour;
    public final AppCompatTextView valueTextOne;
    public final AppCompatTextView valueTextThree;
    public final AppCompatTextView valueTextTwo;


    /**
     * Arguments come in layout order, not field order: root, title, subtitle, values one and two,
     * divider, values three and four, primary, secondary, footer text and footer button. Swapping
     * two arguments of the same type still compiles but binds the wrong view.
     */
    public DashboardCardBinding(Object obj, View view, ConstraintLayout rootLayout, AppCompatTextView titleText
            , AppCompatTextView subtitleText, AppCompatTextView valueTextOne, AppCompatTextView valueTextTwo
            , View divider, AppCompatTextView valueTextThree, AppCompatTextView valueTextFour
            , AppCompatButton primaryButton, AppCompatButton secondaryButton
            , AppCompatTextView footerText, AppCompatButton footerButton) {
        super(obj, view, 0);

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueTextOne = valueTextOne;
        this.valueTextTwo = valueTextTwo;
        this.divider = divider;
        this.valueTextThree = valueTextThree;
        this.valueTextFour = valueTextFour;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
        this.footerButton = footerButton;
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

/*
 * Declares the three views of a week-day cell, which a subclass supplies: its root, a day-name
 * text and a day-number text. setVariable() returns false for every id and onFieldChange() ignores
 * every change. Nothing in this class therefore schedules a rebind when the fields change.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvirel.cv.m4u.models.WeekDay;

/**
 * Base binding for one week-day cell. textColor, isSelected and weekDay are plain public fields
 * with no setter here, and the boxed ones may be null.
 */
public abstract class WeekDayBindingBase extends ViewDataBinding {
    
    public static final int NO_FLAGS;
    
    public final ConstraintLayout root;
    
    public final AppCompatTextView dayNameText;
    
    public final AppCompatTextView dayNumberText;
    
    public Integer textColor;
    
    public Boolean isSelected;
    
    public WeekDay weekDay;
    
    static {
        NO_FLAGS = 0;
    }
    
    /**
     * Passes 0 observed local fields to ViewDataBinding, matching onFieldChange() always returning
     * false.
     */
    public WeekDayBindingBase(Object _bindingComponent, View view,
        ConstraintLayout root, AppCompatTextView dayNameText, AppCompatTextView dayNumberText) {
        super(_bindingComponent, view, 0);
        this.root = root;
        this.dayNameText = dayNameText;
        this.dayNumberText = dayNumberText;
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

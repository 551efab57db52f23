/*
 * Abstract binding that holds only a public CalendarActivity reference and has no view fields.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvirel.adrenox.calendar.CalendarActivity;

public abstract class AbstractCalendarActivityBinding extends ViewDataBinding {
    public CalendarActivity calendarActivity;

    public AbstractCalendarActivityBinding(int i, View view, Object obj) {
        // The superclass takes the component, the root and then the field count, so this
        // constructor reorders its own arguments to match.
        super(obj, view, i);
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

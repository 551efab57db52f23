/*
 * Declares the views of one time-fence row, all supplied by a subclass: a title, a time, start and
 * end times, days, an on/off switch, a root layout and two dividers. The row's data sits in the
 * public timeFenceList field. Changing that field marks nothing dirty, since setVariable() handles
 * no id and onFieldChange() ignores every change.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvirel.cv.timefence.model.TimeFenceDataModelList;

public abstract class TimeFenceListBinding extends ViewDataBinding {
    
    public final AppCompatTextView titleText;
    
    public final TextView timeText;
    
    public final Switch enabledSwitch;
    
    public final TextView startTimeText;
    
    public final View divider;
    
    public final TextView endTimeText;
    
    public final ConstraintLayout rootLayout;
    
    public final TextView daysText;
    
    public final View bottomDivider;
    
    public TimeFenceDataModelList timeFenceList;
    
    /**
     * The 0 passed on is the number of observed local fields, consistent with onFieldChange()
     * never reacting.
     */
    public TimeFenceListBinding(Object _bindingComponent, View root,
        AppCompatTextView titleText, TextView timeText, Switch enabledSwitch, TextView startTimeText,
        View divider, TextView endTimeText, ConstraintLayout rootLayout, TextView daysText,
        View bottomDivider) {
        super(_bindingComponent, root, 0);
        this.titleText = titleText;
        this.timeText = timeText;
        this.enabledSwitch = enabledSwitch;
        this.startTimeText = startTimeText;
        this.divider = divider;
        this.endTimeText = endTimeText;
        this.rootLayout = rootLayout;
        this.daysText = daysText;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Returns false for every id, so timeFenceList cannot be set through a generic setVariable
     * call.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

package com.torvirel.adrenox.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.timefence.fragments.AddTimeFenceFragment;

/**
 * Base binding of fragment_add_time_fence: the time fence form with its times, day chips and save button.
 */
public abstract class ActivityBindingBase extends ViewDataBinding {
    public final AppCompatTextView everydayView;
    public final AppCompatTextView fridayView;
    public final AppCompatTextView mondayView;
    public final AppCompatTextView saturdayView;
    public final AppCompatTextView sundayView;
    public final AppCompatTextView thursdayView;
    public final AppCompatTextView tuesdayView;
    public final AppCompatEditText nameInput;
    public final TitleBarView titleBar;
    public final AppCompatTextView wednesdayView;
    public final AppCompatEditText endTimeInput;
    public final AppCompatEditText fourthTimeInput;
    public final AppCompatEditText thirdTimeInput;
    public final AppCompatEditText startTimeInput;
    public final AppCompatButton submitButton;
    public AddTimeFenceFragment fragment;

    protected ActivityBindingBase(Object bindingComponent, View root, AppCompatTextView everydayView, AppCompatTextView fridayView, AppCompatTextView mondayView, AppCompatTextView saturdayView, AppCompatTextView sundayView, AppCompatTextView thursdayView, AppCompatTextView tuesdayView, AppCompatEditText nameInput, TitleBarView titleBar, AppCompatTextView wednesdayView, AppCompatEditText endTimeInput, AppCompatEditText fourthTimeInput, AppCompatEditText thirdTimeInput, AppCompatEditText startTimeInput, AppCompatButton submitButton) {
        super(bindingComponent, root, 0);
        this.everydayView = everydayView;
        this.fridayView = fridayView;
        this.mondayView = mondayView;
        this.saturdayView = saturdayView;
        this.sundayView = sundayView;
        this.thursdayView = thursdayView;
        this.tuesdayView = tuesdayView;
        this.nameInput = nameInput;
        this.titleBar = titleBar;
        this.wednesdayView = wednesdayView;
        this.endTimeInput = endTimeInput;
        this.fourthTimeInput = fourthTimeInput;
        this.thirdTimeInput = thirdTimeInput;
        this.startTimeInput = startTimeInput;
        this.submitButton = submitButton;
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

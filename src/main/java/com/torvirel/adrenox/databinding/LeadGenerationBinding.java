/*
 * Abstract base for the lead generation form binding. It holds the title bar, two spinners, name
 * and phone inputs, a picker icon and a submit button, plus the activity reference in a public
 * field. It tracks no observable fields and binds no variables, so the activity field must be
 * assigned directly.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.leadgeneration.activity.LeadGenerationActivity;

public abstract class LeadGenerationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Matches the 0 passed to the base constructor: no observable fields exist.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    public final AppCompatButton submitButton;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText phoneInput;
    public final AppCompatImageView pickerIcon;
    public final Spinner sourceSpinner;
    public final Spinner destinationSpinner;
    /**
     * Not final and has no setter, so it is null until assigned directly.
     */
    public LeadGenerationActivity activity;
    public final TitleBarView titleBar;

    public LeadGenerationBinding(Object _bindingComponent, View _root,
         TitleBarView titleBar,
         Spinner sourceSpinner,
         Spinner destinationSpinner,
         AppCompatEditText nameInput,
         AppCompatEditText phoneInput,
         AppCompatImageView pickerIcon,
         AppCompatButton submitButton) {
            super(_bindingComponent, _root, 0);
            this.titleBar = titleBar;
            this.sourceSpinner = sourceSpinner;
            this.destinationSpinner = destinationSpinner;
            this.nameInput = nameInput;
            this.phoneInput = phoneInput;
            this.pickerIcon = pickerIcon;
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

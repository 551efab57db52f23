/*
 * Abstract data binding for the layout_poll_selection layout. It exposes the root, title, subtitle
 * and status texts, a progress bar, a checkbox and a radio button. It declines all variables and
 * observes no fields, so any view content is set by callers through these references. The static
 * inflate overloads create the concrete binding through DataBindingUtil, which chooses the binding
 * class for that layout; the one-argument form inflates with no parent and without attaching.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PollVoteBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final AppCompatCheckBox selectCheckBox;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final ProgressBar loadingProgress;
    public final ConstraintLayout rootLayout;
    public final AppCompatRadioButton optionRadio;
    public final AppCompatTextView statusText;

    public PollVoteBindingBase(Object obj, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, ProgressBar progressBar, AppCompatCheckBox appCompatCheckBox, AppCompatTextView appCompatTextView2, AppCompatRadioButton appCompatRadioButton, AppCompatTextView appCompatTextView3) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.titleText = appCompatTextView;
        this.loadingProgress = progressBar;
        this.selectCheckBox = appCompatCheckBox;
        this.subtitleText = appCompatTextView2;
        this.optionRadio = appCompatRadioButton;
        this.statusText = appCompatTextView3;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static PollVoteBindingBase inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns an unattached root that the caller must
        // add to a container.
        return inflate(inflater, null, false);
    }

    public static PollVoteBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate is generic, so its result is converted to PollVoteBindingBase
        // here. If layout_poll_selection produced a binding of another type, this return would
        // fail with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.layout_poll_selection, parent, attachToParent);
    }
}

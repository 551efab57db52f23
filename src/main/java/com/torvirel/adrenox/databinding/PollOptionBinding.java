/*
 * Holds the views of one poll-option row and the PollAnswers shown in it. setPollAnswer() stores
 * the answer and then calls invalidateAll(), which PollOptionBindingImpl overrides to set its
 * full-rebind flag. Its executeBindings() later reads mPollAnswers. setVariable() always returns
 * false, so the answer can only be set through that setter or the field.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.cv.fleetannouncement.models.PollAnswers;

public abstract class PollOptionBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView pollValueText;

    public final AppCompatTextView percentText;

    public final AppCompatTextView vote;

    public final ProgressBar percentProgress;

    public final AppCompatRadioButton voteRadioButton;

    public final AppCompatCheckBox voteCheckBox;

    public PollAnswers mPollAnswers;

    /**
     * Parameter order differs from field order: percentProgress and voteCheckBox come second and
     * third. Callers must pass the views in this order or the wrong views are stored.
     */
    public PollOptionBinding(Object bindingComponent, View root
        , AppCompatTextView pollValueText
        , ProgressBar percentProgress
        , AppCompatCheckBox voteCheckBox
        , AppCompatTextView percentText
        , AppCompatRadioButton voteRadioButton
        , AppCompatTextView vote
        ) {
        super(bindingComponent, root, 0);
        this.pollValueText = pollValueText;
        this.percentText = percentText;
        this.vote = vote;
        this.percentProgress = percentProgress;
        this.voteRadioButton = voteRadioButton;
        this.voteCheckBox = voteCheckBox;
    }

    /** Holds the option to show; the rebind that this schedules writes its views. */
    public void setPollAnswer(PollAnswers pollAnswers) {
        this.mPollAnswers = pollAnswers;
        // Marks every binding dirty, not just this variable. Setting the same answer again
        // therefore still schedules a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; use setPollAnswer() instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

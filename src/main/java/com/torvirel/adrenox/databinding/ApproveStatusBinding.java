/*
 * Abstract binding base that keeps five icon and text views handed in by a subclass, plus a public
 * model field. It observes no fields and accepts no variables, so any transfer of model data to
 * the views is left to subclasses.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.cv.m4u.models.ApproveStatusModel;

public abstract class ApproveStatusBinding
        extends androidx.databinding.ViewDataBinding
{
    public static final int LOCAL_FIELD_COUNT;

    /**
     * Public and not final, and setVariable() rejects every id, so it can only be assigned
     * directly.
     */
    public ApproveStatusModel model;

    public final AppCompatImageView actionIcon;

    public final AppCompatTextView detailText;

    public final AppCompatImageView statusIcon;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    static
    {
        LOCAL_FIELD_COUNT = 0;
    }

    public ApproveStatusBinding(
            Object bindingComponent,
            View view,
            AppCompatImageView statusIcon,
            AppCompatImageView actionIcon,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView detailText)
    {
        // The third argument is the local field count, 0 here to match LOCAL_FIELD_COUNT, since no
        // observable fields are tracked.
        super(bindingComponent, view, 0);
        this.statusIcon = statusIcon;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId, which reports that this binding has no variable by
        // that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Abstract binding base for a single-text layout; it holds the MaterialTextView that a subclass
 * maps and accepts no variables.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public abstract class DescriptionBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID = 0;
    public final MaterialTextView description;

    public DescriptionBinding(Object obj, View view, MaterialTextView materialTextView) {
        // No observable local fields are tracked, so onFieldChange() has nothing to handle.
        super(obj, view, 0);
        this.description = materialTextView;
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

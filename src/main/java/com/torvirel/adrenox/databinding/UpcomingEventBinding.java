/*
 * Abstract data-binding base that exposes one ConstraintLayout as layout. setVariable() accepts no
 * ids and onFieldChange() tracks no observable fields, so nothing is bound from variables.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class UpcomingEventBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout layout;

    public UpcomingEventBinding(Object bindingComponent, View view, ConstraintLayout root) {
        super(bindingComponent, view, 0);
        this.layout = root;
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

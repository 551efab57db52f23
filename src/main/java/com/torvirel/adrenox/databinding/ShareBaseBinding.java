/*
 * Abstract binding base whose one field, rootView, is set by either of two constructors; it
 * accepts no variables and no observed fields.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ShareBaseBinding extends androidx.databinding.ViewDataBinding {

    public final View rootView;

    public ShareBaseBinding(Object obj, View view, View view2) {
        super(obj, view, 0);
        // Stores the third view as rootView.
        this.rootView = view2;
    }

    public ShareBaseBinding(Object obj, View view, CheckBox checkBox, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(obj, view, 0);
        // Only the ConstraintLayout is kept, as rootView; the check box and both text views are
        // not stored.
        this.rootView = constraintLayout;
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

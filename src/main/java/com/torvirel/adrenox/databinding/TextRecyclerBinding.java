/*
 * Base binding that holds a text view and a recycler view from a layout and registers no
 * observable fields. setVariable and onFieldChange both return false, so this base accepts no
 * variables and never asks for a rebind after a field change.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TextRecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final TextView textView;
    public final RecyclerView recyclerView;

    public TextRecyclerBinding(Object _bindingComponent, View _root, TextView textView,
                               RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
        this.recyclerView = recyclerView;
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

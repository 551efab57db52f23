/*
 * Abstract binding that keeps five views of an ignored-records screen as final fields: two texts,
 * two date inputs and a recycler. It declares no bindable variables and observes no fields.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class IgnoredRecordsBinding extends androidx.databinding.ViewDataBinding
 {

    public final EditText ignoredFromInput;
    public final RecyclerView ignoredRecycler;
    public final EditText ignoredToInput;
    public final TextView noCompletedText;
    public final TextView recordsFoundText;

    /**
     * The unnamed parameters map by position. The first text is noCompletedText and the second is
     * recordsFoundText, followed by the from input, the recycler and the to input.
     */
    public IgnoredRecordsBinding(Object obj, View view, TextView textView, TextView textView2, EditText editText, RecyclerView recyclerView, EditText editText2) {
        super(obj, view, 0);
        this.noCompletedText = textView;
        this.recordsFoundText = textView2;
        this.ignoredFromInput = editText;
        this.ignoredRecycler = recyclerView;
        this.ignoredToInput = editText2;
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

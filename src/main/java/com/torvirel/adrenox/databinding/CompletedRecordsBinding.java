/*
 * Abstract binding that keeps five views of a completed-records screen as final fields, each set
 * once by a subclass constructor. They are the empty and found-count texts, the from and to date
 * inputs, and the results recycler. It declares no variables, so setVariable() rejects every id.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CompletedRecordsBinding extends androidx.databinding.ViewDataBinding

{

    public final TextView completedEmptyText;
    public final TextView completedFoundText;
    public final EditText completedFromInput;
    public final RecyclerView completedRecycler;
    public final EditText completedToInput;

    public CompletedRecordsBinding(Object obj, View view, TextView completedEmptyText, TextView completedFoundText
            , EditText completedFromInput, RecyclerView completedRecycler, EditText completedToInput) {
        // With zero observed local fields, no field change ever reaches onFieldChange().
        super(obj, view, 0);

        this.completedEmptyText = completedEmptyText;
        this.completedFoundText = completedFoundText;
        this.completedFromInput = completedFromInput;
        this.completedRecycler = completedRecycler;
        this.completedToInput = completedToInput;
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

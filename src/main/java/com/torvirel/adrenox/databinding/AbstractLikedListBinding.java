/*
 * Abstract binding for a liked-items list that holds its RecyclerView and a no-data text, both
 * fixed at construction. setVariable and onFieldChange accept nothing and return false.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractLikedListBinding extends ViewDataBinding {
    public final TextView noDataText;
    public final RecyclerView likedRecyclerView;

    public AbstractLikedListBinding(Object obj, View view, TextView textView, RecyclerView recyclerView) {
        // The text view comes before the list in the argument order.
        super(obj, view, 0);
        this.noDataText = textView;
        this.likedRecyclerView = recyclerView;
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

/*
 * Abstract base binding for a screen showing a RecyclerView with a message text, holding an
 * adapter that setAdapter() stores before requesting a rebind. It accepts no variables and
 * observes no fields, and its inflate() methods create the binding from the adapter_dealer_type
 * layout through DataBindingUtil.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public final RecyclerView listView;
    public final AppCompatTextView messageText;

    /** Holds the list's adapter; the rebind that this schedules hands it to the list. */
    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        invalidateAll();
    }

    public ListBaseBinding(Object obj, View view, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.listView = recyclerView;
        this.messageText = appCompatTextView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the data binding framework that no variable id is handled here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no field change ever triggers a rebind from this class.
        return false;
    }

    public static ListBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ListBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_dealer_type, parent, attachToParent);
    }
}

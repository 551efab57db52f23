/*
 * Abstract data-binding base for a screen with a RecyclerView and a TitleBarView, plus a public
 * adapter slot that the implementation binds. setVariable() returns false for every id, so the
 * adapter can only be supplied by assigning the field directly. Because onFieldChange() returns
 * false, no observable fields are watched.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.servicelistmanager.adapters.ServiceListAdapter;

/**
 * executeBindings() in the implementation reads adapter on each rebind, so set it before requesting
 * one.
 */
public abstract class PaymentHistoryBinding extends androidx.databinding.ViewDataBinding {
    public ServiceListAdapter adapter;
    public final RecyclerView recyclerView;
    public final TitleBarView titleBar;

    public PaymentHistoryBinding(View view, RecyclerView recyclerView, TitleBarView titleBarView, Object obj) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.titleBar = titleBarView;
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

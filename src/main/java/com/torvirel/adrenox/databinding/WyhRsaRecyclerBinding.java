/*
 * Base binding that holds a recycler view and a title bar, with an abstract setFlag for a nullable
 * Boolean. Both static inflate methods call DataBindingUtil.inflate with one fixed layout
 * resource. The returned binding is whatever class the data binding library maps to that layout,
 * cast to this type.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class WyhRsaRecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TitleBarView titleBar;
    public Boolean flag;

    /**
     * The binding component comes last in this parameter list but is passed first to
     * ViewDataBinding.
     */
    public WyhRsaRecyclerBinding(View _root, RecyclerView recyclerView, TitleBarView titleBar,
                                 Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setFlag(Boolean flag);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static WyhRsaRecyclerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, null, false);
    }

    public static WyhRsaRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wyh_service_history_invoice, parent, attachToParent);
    }
}

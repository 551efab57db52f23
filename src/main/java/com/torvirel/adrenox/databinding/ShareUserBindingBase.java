/*
 * Keeps the share-user layout's recycler view and share view as final fields. setVariable returns
 * false for every id and onFieldChange ignores all changes, so no variable can be set through the
 * binding API.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ShareUserBindingBase extends androidx.databinding.ViewDataBinding {
    public ShareUserBindingBase(Object _bindingComponent, View _root, Button btnShareUser, RecyclerView recyclerView, View viewShare) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.shareView = viewShare;
    }

    public final RecyclerView recyclerView;public final View shareView;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

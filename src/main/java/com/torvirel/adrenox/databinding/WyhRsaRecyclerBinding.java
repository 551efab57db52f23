package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

/**
 * Binding holding a recycler view and title bar. flag is nullable and is applied by a subclass
 * through setFlag.
 */
public abstract class WyhRsaRecyclerBinding extends androidx.databinding.e {
    public final RecyclerView recyclerView;
    public final TitleBarView titleBar;
    public Boolean flag;

    public WyhRsaRecyclerBinding(View _root, RecyclerView recyclerView, TitleBarView titleBar,
                                 Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setFlag(Boolean flag);
}

package com.torvirel.cv.subscription.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.LayoutBinding;
import com.torvirel.cv.m4u.fragments.adapter.MultiTypeListAdapter;

/**
 * The item view is the binding's root. It must be non-null, because RecyclerView.ViewHolder
 * rejects a null view.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final LayoutBinding binding;
    public final MultiTypeListAdapter listener;

    public BindingViewHolder(MultiTypeListAdapter multiTypeListAdapter, LayoutBinding layoutBinding) {
        super(layoutBinding.root);
        this.listener = multiTypeListAdapter;
        this.binding = layoutBinding;
    }
}

/*
 * A RecyclerView row holder for a subscription history item. It keeps the generated
 * CvSubscriptionHistoryItemBinding so bind code can reach the row's views, plus the adapter that
 * created it.
 */
package com.torvirel.cv.subscription.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.CvSubscriptionHistoryItemBinding;
import com.torvirel.cv.m4u.fragments.adapter.MultiTypeListAdapter;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final CvSubscriptionHistoryItemBinding binding;
    public final MultiTypeListAdapter listener;

    public BindingViewHolder(MultiTypeListAdapter multiTypeListAdapter, CvSubscriptionHistoryItemBinding layoutBinding) {
        // The binding's root view becomes the row view that RecyclerView recycles, so the binding
        // and itemView always refer to the same layout.
        super(layoutBinding.getRoot());
        this.listener = multiTypeListAdapter;
        this.binding = layoutBinding;
    }
}

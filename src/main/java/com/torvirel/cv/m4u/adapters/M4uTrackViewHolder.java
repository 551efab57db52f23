/*
 * Wraps an AbstractSummaryTextBinding and keeps the MultiViewListAdapter; the whole itemView gets
 * a ClickActionListener built from the integer 21.
 */
package com.torvirel.cv.m4u.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.AbstractSummaryTextBinding;
import com.torvirel.cv.alerts.adapters.ClickActionListener;
import com.torvirel.cv.m4u.fragments.adapter.MultiViewListAdapter;

public final class M4uTrackViewHolder extends RecyclerView.ViewHolder {

    public final AbstractSummaryTextBinding binding;
    public final MultiViewListAdapter listener;

    public M4uTrackViewHolder(@NonNull MultiViewListAdapter listener, @NonNull AbstractSummaryTextBinding binding) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
        // The adapter comes before this holder here, so this call selects the ClickActionListener
        // constructor that takes the arguments in that order.
        itemView.setOnClickListener( new ClickActionListener(21,listener,this));
    }
}

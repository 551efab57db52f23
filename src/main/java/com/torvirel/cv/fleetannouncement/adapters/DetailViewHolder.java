package com.torvirel.cv.fleetannouncement.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.PollVoteBindingBase;

/**
 * Item view handed to RecyclerView is the binding root; the adapter reference is kept alongside.
 */
public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final PollVoteBindingBase binding;
    public final MultiTypeAdapter listener;

    public DetailViewHolder(
            MultiTypeAdapter listener,
            PollVoteBindingBase binding) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
    }
}

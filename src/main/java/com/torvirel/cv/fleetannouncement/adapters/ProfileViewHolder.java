package com.torvirel.cv.fleetannouncement.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.PollOptionBinding;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final PollOptionBinding binding;
    public final PollResultAdapter listener;

    public ProfileViewHolder(
            PollResultAdapter listener,
            PollOptionBinding binding) {
        // Item view handed to RecyclerView is the binding root; the adapter reference is kept
        // alongside.
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
    }
}

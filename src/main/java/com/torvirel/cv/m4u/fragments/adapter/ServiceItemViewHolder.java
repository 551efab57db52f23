/*
 * Holds one service row of a list and gives its reschedule and cancel buttons separate click
 * listeners, both bound to the owning adapter and this holder.
 */
package com.torvirel.cv.m4u.fragments.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.ServiceTrackBinding;

public final class ServiceItemViewHolder extends RecyclerView.ViewHolder
  {
    public final ServiceTrackBinding binding;

    public ServiceItemViewHolder(MultiViewListAdapter parent, @NonNull ServiceTrackBinding binding)
      {
        super(binding.getRoot());
        this.binding = binding;

        // configure view
        ItemClickListener rescheduleListener = new ItemClickListener(parent, this, 0);
        binding.rescheduleButton.setOnClickListener(rescheduleListener);

        // Only the third argument differs between the two listeners: 0 for reschedule and 1 for
        // cancel.
        ItemClickListener cancelListener = new ItemClickListener(parent, this, 1);
        binding.cancelButton.setOnClickListener(cancelListener);
      }
  }

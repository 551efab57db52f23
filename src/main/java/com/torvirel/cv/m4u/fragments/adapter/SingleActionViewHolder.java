/*
 * Holds one button row of a list and attaches a click listener tied to the owning adapter and this
 * holder; unlike the payment row, it sets no button text.
 */
package com.torvirel.cv.m4u.fragments.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.ConstraintTextButtonBinding;
import com.torvirel.cv.alerts.adapters.ClickActionListener;

public final class SingleActionViewHolder extends RecyclerView.ViewHolder
  {
    public final ConstraintTextButtonBinding binding;

    public SingleActionViewHolder(MultiTypeListAdapter parent, @NonNull ConstraintTextButtonBinding binding)
      {
        super(binding.getRoot());
        this.binding = binding;

        // configure view
        ClickActionListener listener = new ClickActionListener(29, parent, this);
        this.binding.actionButton.setOnClickListener(listener);
      }
  }

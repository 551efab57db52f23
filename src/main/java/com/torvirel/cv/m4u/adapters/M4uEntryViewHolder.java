/*
 * Wraps a DescriptionBinding and hands its root to RecyclerView as the row view; it keeps no
 * adapter reference and sets no listeners.
 */
package com.torvirel.cv.m4u.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.DescriptionBinding;

public final class M4uEntryViewHolder extends RecyclerView.ViewHolder {
    public final DescriptionBinding binding;

    public M4uEntryViewHolder(@NonNull DescriptionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

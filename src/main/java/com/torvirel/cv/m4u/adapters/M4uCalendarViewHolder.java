/*
 * Wraps an ApproveStatusBinding, using its root as the row view, and keeps a MultiViewTypeAdapter
 * reference. It sets no listeners, so any interaction on this row is wired by code that uses these
 * public fields.
 */
package com.torvirel.cv.m4u.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.databinding.ApproveStatusBinding;

public final class M4uCalendarViewHolder extends RecyclerView.ViewHolder {

    public final ApproveStatusBinding binding;
    public final MultiViewTypeAdapter handler;

    public M4uCalendarViewHolder(@NonNull MultiViewTypeAdapter handler, @NonNull ApproveStatusBinding binding) {
        super(binding.getRoot());
        this.handler = handler;
        this.binding = binding;
    }
}

/*
 * Holds one RecyclerView row built from a ProgressStatusBinding, whose root becomes the item view.
 * It keeps the MultiViewTypeAdapter that created it in a final field named listener.
 */
package com.torvirel.cv.fleetutilization.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.databinding.ProgressStatusBinding;

public final class CalendarViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewTypeAdapter listener;
    public final ProgressStatusBinding binding;

    public CalendarViewHolder(MultiViewTypeAdapter listener, ProgressStatusBinding binding) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
    }
}

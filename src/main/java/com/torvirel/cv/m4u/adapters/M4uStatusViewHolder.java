/*
 * Keeps a ServiceHistoryBaseBinding and the MultiViewAdapter, using the binding's root as the row
 * view. It attaches no listeners, unlike the holders here that build a ClickActionListener.
 */
package com.torvirel.cv.m4u.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.databinding.ServiceHistoryBaseBinding;

public final class M4uStatusViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter handler;
    public final ServiceHistoryBaseBinding binding;

    public M4uStatusViewHolder(@NonNull MultiViewAdapter handler, @NonNull ServiceHistoryBaseBinding binding) {
        super(binding.getRoot());
        this.handler = handler;
        this.binding = binding;

    }
}

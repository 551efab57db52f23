/*
 * Keeps a ListBaseBinding and the MultiTypeAdapter passed in, using the binding's root as the row
 * view. Nothing is wired at construction, and no listeners are set here.
 */
package com.torvirel.cv.m4u.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.ListBaseBinding;
import com.torvirel.cv.fleetannouncement.adapters.MultiTypeAdapter;

public final class M4uFleetViewHolder extends RecyclerView.ViewHolder {
    public final ListBaseBinding binding;
    public final MultiTypeAdapter handler;
    public M4uFleetViewHolder(@NonNull MultiTypeAdapter handler,@NonNull ListBaseBinding binding) {
        super(binding.getRoot());
        this.handler = handler;
        this.binding = binding;
    }
}

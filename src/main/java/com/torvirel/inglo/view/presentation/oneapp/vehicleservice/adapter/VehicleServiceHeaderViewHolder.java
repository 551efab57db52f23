/*
 * RecyclerView holder that keeps an AbstractServiceInvoiceBinding and uses its root view as the
 * item view.
 */
package com.torvirel.inglo.view.presentation.oneapp.vehicleservice.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.AbstractServiceInvoiceBinding;

public final class VehicleServiceHeaderViewHolder extends RecyclerView.ViewHolder {
    public final AbstractServiceInvoiceBinding binding;

    public VehicleServiceHeaderViewHolder(AbstractServiceInvoiceBinding binding) {
        // ViewHolder rejects a null item view, so binding and its root must be non-null here.
        super(binding.getRoot());
        this.binding = binding;
    }
}

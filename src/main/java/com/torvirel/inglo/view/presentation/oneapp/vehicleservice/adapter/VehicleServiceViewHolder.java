/*
 * RecyclerView holder that keeps a ServiceInvoiceBinding and uses its root view as the item view.
 */
package com.torvirel.inglo.view.presentation.oneapp.vehicleservice.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.ServiceInvoiceBinding;

public final class VehicleServiceViewHolder extends RecyclerView.ViewHolder {
    public final ServiceInvoiceBinding binding;

    public VehicleServiceViewHolder(ServiceInvoiceBinding binding) {
        super(binding.getRoot());
        // Keeping the binding lets callers reach the layout's views through its fields without
        // searching the hierarchy again.
        this.binding = binding;
    }
}

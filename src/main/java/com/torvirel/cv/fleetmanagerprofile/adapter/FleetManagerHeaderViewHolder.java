/*
 * Holds one RecyclerView row built from a FleetManagerVehicleItemBinding. The binding's root
 * becomes the item view, and the owning FleetManagerVehicleAdapter is kept in a final field for
 * the row's callers.
 */
package com.torvirel.cv.fleetmanagerprofile.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.FleetManagerVehicleItemBinding;

public final class FleetManagerHeaderViewHolder extends RecyclerView.ViewHolder {

    public final FleetManagerVehicleAdapter adapter;
    public final FleetManagerVehicleItemBinding binding;

    public FleetManagerHeaderViewHolder(FleetManagerVehicleAdapter adapter, FleetManagerVehicleItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

}

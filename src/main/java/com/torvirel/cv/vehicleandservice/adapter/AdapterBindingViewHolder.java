/*
 * Row holder for VehicleAndServiceAdapter that keeps the adapter and the row's binding together
 * for later binding code. The constructor casts binding.l to ConstraintLayout and uses it as the
 * item view, so a value of any other type throws ClassCastException.
 */
package com.torvirel.cv.vehicleandservice.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.crypto.tink.aead.StatusCallbackDispatcher;

public final class AdapterBindingViewHolder extends RecyclerView.ViewHolder {
    public final VehicleAndServiceAdapter adapter;
    public final StatusCallbackDispatcher binding;

    public AdapterBindingViewHolder(VehicleAndServiceAdapter vehicleAndServiceActivity, StatusCallbackDispatcher binding) {
        super((ConstraintLayout) binding.l);
        this.adapter = vehicleAndServiceActivity;
        this.binding = binding;
    }
}

/*
 * Wraps one row view; its public VehicleItemBinding field is null until a caller assigns it.
 */
package com.torvirel.cv.fleetutilization.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.VehicleItemBinding;

public final class UtilizationViewHolder extends RecyclerView.ViewHolder {

    public VehicleItemBinding binding;

    public UtilizationViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Holds one RecyclerView row view and a public AbstractFleetManagerItemBinding field, which stays
 * null until a caller assigns it after construction.
 */
package com.torvirel.cv.fleetmanagerprofile.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.AbstractFleetManagerItemBinding;

public final class FleetManagerDetailViewHolder extends RecyclerView.ViewHolder {

    public AbstractFleetManagerItemBinding binding;

    public FleetManagerDetailViewHolder(View itemView) {
        super(itemView);
    }
}

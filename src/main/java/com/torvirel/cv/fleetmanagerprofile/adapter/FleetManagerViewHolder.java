/*
 * Holds one RecyclerView row view and a public FleetManagerListItemBinding field, which stays null
 * until a caller assigns it.
 */
package com.torvirel.cv.fleetmanagerprofile.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.FleetManagerListItemBinding;

public final class FleetManagerViewHolder extends RecyclerView.ViewHolder {

    public FleetManagerListItemBinding binding;

    public FleetManagerViewHolder(View itemView) {
        super(itemView);
    }
}

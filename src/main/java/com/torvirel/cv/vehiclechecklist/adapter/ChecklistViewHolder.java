/*
 * A RecyclerView row holder that wraps a checklist vehicle item view.
 */
package com.torvirel.cv.vehiclechecklist.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.databinding.ChecklistVehicleItemBinding;

public final class ChecklistViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves this null, so whoever creates the holder must assign the binding.
     */
    public ChecklistVehicleItemBinding binding;

    public ChecklistViewHolder(View itemView) {
        super(itemView);
    }
}

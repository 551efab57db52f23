/*
 * Row holder for a vehicle list that reports a clicked row's adapter position to
 * vehicleClickListener.
 */
package com.torvirel.adrenox.requestaccess.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.requestaccess.interfaces.VehicleClickListener;

public final class VehicleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView duplicate;
    public ImageView vehicle;
    public VehicleClickListener vehicleClickListener;
    public TextView vehicleNumber;

    public VehicleViewHolder(View view) {
        super(view);
    }

    @Override
    public final void onClick(View view) {
        // vehicleClickListener must be assigned before a click arrives, because nothing in this
        // class sets it. getAdapterPosition returns NO_POSITION (-1) while the adapter is
        // updating.
        this.vehicleClickListener.onVehicleClick(getAdapterPosition());
    }
}

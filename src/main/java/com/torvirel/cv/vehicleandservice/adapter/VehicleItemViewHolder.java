/*
 * Holds the views of one vehicle row, including an action label. The constructor only passes the
 * row view up, so the six view fields stay null until they are assigned.
 */
package com.torvirel.cv.vehicleandservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VehicleItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView vehicleImage;
    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public TextView actionText;
    public ImageView statusIcon;

    public VehicleItemViewHolder(View view) {
        super(view);
    }

}

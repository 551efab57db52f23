/*
 * Holds the views of one service row. The constructor only passes the row view up, so all five
 * view fields stay null until the creating code assigns them.
 */
package com.torvirel.cv.vehicleandservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ServiceItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView vehicleImage;
    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public ImageView statusIcon;

    public ServiceItemViewHolder(View view) {
        super(view);
    }

}

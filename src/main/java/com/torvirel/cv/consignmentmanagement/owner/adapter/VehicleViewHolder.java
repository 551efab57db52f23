/*
 * Holds the photo, name and registration views and the clickable row layout for
 * DriverVehicleAdapter, which fills them in onCreateViewHolder. The constructor itself leaves them
 * null.
 */
package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class VehicleViewHolder extends RecyclerView.ViewHolder {

    public ImageView profileImage;
    public TextView nameText;
    public TextView regNoText;
    public ConstraintLayout itemLayout;

    public VehicleViewHolder(View itemView) {
        super(itemView);
    }
}

package com.torvirel.cv.myfleet.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one fleet vehicle row. The constructor assigns none of the fields, so they
 * stay null until set from outside.
 */
public final class VehicleViewHolder extends RecyclerView.ViewHolder {

    public TextView modelText;
    public TextView regNumberText;
    public ImageView vehicleImage;
    public TextView serviceText;
    public TextView actionText;
    public ConstraintLayout detailsLayout;
    public ConstraintLayout rootLayout;
    public TextView vinText;

    public VehicleViewHolder(View itemView) {
        super(itemView);
    }
}

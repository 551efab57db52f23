package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of an owner's scheduled or in-transit trip; the adapter fills the views when it creates the holder.
 */
public final class ScheduledTripViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText, tripCodeText, pickDropText, driverNameText, vehicleNumberText, liveText, statusText, viewTripText, autoManualText;
    public ImageView iconView, driverPicView, autoManualImage;
    public ConstraintLayout layoutView, autoManualLayout;

    public ScheduledTripViewHolder(View itemView) {
        super(itemView);
    }
}

package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a trip in the calendar's trip list; the adapter fills the views when it creates the holder.
 */
public final class ScheduledViewHolder extends RecyclerView.ViewHolder {
    public TextView constDate, constDateEnd, tripCode, pickDropLocation, driverName, vehicleNumber, tripStatusText, autoManualText;
    public ImageView arrow, driverPic, divider, autoManualImage;
    public ConstraintLayout scheduledLayout, autoManualLayout;

    public ScheduledViewHolder(View itemView) {
        super(itemView);
    }
}

package com.torvirel.cv.consignmentmanagement.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a driver's upcoming trip; the adapter fills the views when it creates the holder.
 */
public final class UpcomingTripViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText, endDateText, tripCodeText, pickDropText, arrowView, statusView, autoManualText;
    public ImageView iconView, dividerView, autoManualImage;
    public ConstraintLayout layoutView, autoManualLayout;

    public UpcomingTripViewHolder(View itemView) {
        super(itemView);
    }
}

package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of an owner's completed or cancelled trip; the adapter fills the views when it creates the holder.
 */
public final class OwnerTripViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText, tripCodeText, pickDropText, driverNameText, vehicleNumberText, notAssignedText, startLayoutView;
    public ImageView iconView, driverPicView;
    public ConstraintLayout layoutView, autoManualLayout;

    public OwnerTripViewHolder(View itemView) {
        super(itemView);
    }
}

package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * These fields start null. VehicleListAdapter.onCreateViewHolder fills them from the inflated view.
 */
public final class VehicleListViewHolder extends RecyclerView.ViewHolder {
    public TextView vehicleName;
    public TextView registrationNumber;
    public ConstraintLayout container;

    public VehicleListViewHolder(View itemView) {
        super(itemView);
    }
}

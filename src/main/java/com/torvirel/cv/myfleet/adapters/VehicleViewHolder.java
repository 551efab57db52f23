/*
 * Holds the view references for one fleet vehicle row in a RecyclerView. The constructor only
 * passes the item view on, so every field stays null until code outside this class assigns it.
 */
package com.torvirel.cv.myfleet.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class VehicleViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout fleetClick;
    public TextView criticalIssues;
    public TextView regNo;
    public TextView vehName;
    public TextView vehicleType;
    public TextView healthStatus;
    public ImageView track;
    public ImageView liveIndicator;

    public VehicleViewHolder(View itemView) {
        super(itemView);
    }
}

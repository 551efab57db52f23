/*
 * Holds a vehicle row's registration text, name text and tappable layout.
 * VehicleDocumentAdapter.onCreateViewHolder assigns these, since the constructor only passes the
 * view up.
 */
package com.torvirel.cv.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class VehicleViewHolder extends RecyclerView.ViewHolder {
    public TextView registrationText;
    public TextView vehicleNameText;
    public ConstraintLayout itemLayout;
    public VehicleViewHolder(View itemView) {
        super(itemView);
    }

}

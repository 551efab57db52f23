/*
 * Holds the views of one shipment row: title, origin, destination, status and date text, plus a
 * thumbnail and an icon. All stay null until assigned outside the constructor.
 */
package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ShipmentViewHolder extends RecyclerView.ViewHolder {
    public TextView title, origin, destination, status, date;
    public ImageView thumbnail, icon;

    public ShipmentViewHolder(View itemView) {
        super(itemView);
    }
}

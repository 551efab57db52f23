/*
 * Driver list row holder. Every view field starts null, because the constructor only passes
 * itemView to super; the adapter must assign them.
 */
package com.torvirel.cv.digilocker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DriverDlViewHolder extends RecyclerView.ViewHolder {

    public TextView driverName;
    public TextView dlNumberTv;
    public TextView tvValidDateTv;
    public ImageView ivCall;
    public TextView tvRejected;
    public TextView tvRequestOption;

    public DriverDlViewHolder(View itemView) {
        super(itemView);
    }

}

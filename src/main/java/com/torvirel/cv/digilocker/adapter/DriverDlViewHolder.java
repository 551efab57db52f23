package com.torvirel.cv.digilocker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DriverDlViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView idView;
    public TextView licenseView;
    public TextView expiryView;
    public ImageView photoView;
    public TextView statusView;

    public DriverDlViewHolder(View itemView) {
        super(itemView);
    }

}

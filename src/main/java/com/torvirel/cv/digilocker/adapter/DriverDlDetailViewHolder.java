/*
 * Row holder whose seven view fields stay null after construction. The constructor only calls
 * super, so binding code must look up and assign each view before use.
 */
package com.torvirel.cv.digilocker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DriverDlDetailViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView idView;
    public TextView licenseView;
    public TextView expiryView;
    public TextView statusView;
    public TextView detailView;
    public ImageView photoView;

    public DriverDlDetailViewHolder(View itemView) {
        super(itemView);
    }

}

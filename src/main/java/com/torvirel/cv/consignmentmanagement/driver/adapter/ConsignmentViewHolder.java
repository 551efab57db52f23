/*
 * Holder for the scheduled-trip card used when ConsignmentTripAdapter has viewType 0. Its fields
 * start null, and onCreateViewHolder assigns each one from the inflated view before binding.
 */
package com.torvirel.cv.consignmentmanagement.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConsignmentViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout cardLayout;
    public TextView startDateText, tripCodeText, routeText,liveText;
    public ImageView arrowImage;

    /**
     * @param itemView the item view of this holder
     */
    public ConsignmentViewHolder(View itemView)
    {
        super(itemView);
    }

}

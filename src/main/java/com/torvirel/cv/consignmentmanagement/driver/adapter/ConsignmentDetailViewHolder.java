/*
 * Row holder for a trip card that only keeps view references. The constructor passes the item view
 * up and leaves every field null, so whoever creates it must assign cardLayout, the texts and both
 * images before any binding reads them.
 */
package com.torvirel.cv.consignmentmanagement.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConsignmentDetailViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout cardLayout;
    public TextView startDateText, tripNumberText, vehicleText, routeText, liveText;
    public ImageView arrowImage;
    public ImageView statusImage;

    /**
     * @param itemView the item view of this holder
     */
    public ConsignmentDetailViewHolder(View itemView)
    {
        super(itemView);
    }

}

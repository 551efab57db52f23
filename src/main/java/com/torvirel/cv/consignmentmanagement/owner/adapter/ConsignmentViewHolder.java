/*
 * Holds the views of one consignment row for a RecyclerView: profile and status images, title,
 * subtitle, amount, detail and date text, and the row layout. The constructor looks none of them
 * up, so each field stays null until assigned from outside.
 */
package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConsignmentViewHolder extends RecyclerView.ViewHolder {

    public ImageView profileImage;
    public TextView titleText;
    public TextView subtitleText;
    public TextView amountText;
    public TextView detailText;
    public ImageView statusImage;
    public TextView dateText;
    public ConstraintLayout itemLayout;

    public ConsignmentViewHolder(View itemView) {
        super(itemView);
    }
}

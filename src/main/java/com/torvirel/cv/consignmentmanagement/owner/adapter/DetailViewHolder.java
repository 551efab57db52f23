/*
 * Holds the views of one detail row: left and right icons plus title, subtitle, date, time and
 * status text. The constructor leaves every field null, so they must be assigned before binding
 * reads them.
 */
package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {

    public ImageView leftIcon;
    public TextView titleText;
    public TextView subtitleText;
    public TextView dateText;
    public TextView timeText;
    public TextView statusText;
    public ImageView rightIcon;

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}

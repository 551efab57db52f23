/*
 * Holds the text views and container of a stats row as public fields. The constructor only passes
 * the view up, so whoever creates it must assign every field.
 */
package com.torvirel.cv.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MyFleetStatsViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView valueText;
    public TextView subtitleText;
    public TextView countText;
    public TextView labelText;

    public ConstraintLayout container;

    public MyFleetStatsViewHolder(View itemView) {
        super(itemView);
    }

}

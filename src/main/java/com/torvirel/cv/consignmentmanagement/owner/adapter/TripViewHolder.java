/*
 * Holds the title, subtitle and status text views of a trip row; the constructor leaves them null
 * for other code to assign.
 */
package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TripViewHolder extends RecyclerView.ViewHolder {
    public TextView title, subtitle, status;

    public TripViewHolder(View itemView) {
        super(itemView);
    }
}

package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.E0;

/**
 * Row holder whose three text views stay null until the creator assigns them.
 */
public final class TripViewHolder extends E0 {
    public TextView title, subtitle, status;

    public TripViewHolder(View itemView) {
        super(itemView);
    }
}

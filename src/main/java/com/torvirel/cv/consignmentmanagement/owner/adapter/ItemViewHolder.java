package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.E0;

/**
 * Row holder whose icon and texts stay null until the creator assigns them.
 */
public final class ItemViewHolder extends E0 {
    public ImageView icon;
    public TextView title, subtitle;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}

package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder whose icon and texts stay null until the creator assigns them.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title, subtitle;
    // The trip stop row of EnquiryAdapter: stop number, stop name and the arrow to the next stop.
    public TextView orderNumberView, orderNameView;
    public ImageView orderDownView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}

package com.torvirel.adrenox.journeyplanner.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the text views of one plan row. The fields start null and must be assigned by whoever
 * builds the holder.
 */
public final class PlanItemViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {
    public TextView title;
    public TextView subtitle;
    public TextView cost;
    public TextView duration;
    public TextView distance;

    public PlanItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Clicks on the row are ignored.
     */
    @Override
    public void onClick(View v) {}
}

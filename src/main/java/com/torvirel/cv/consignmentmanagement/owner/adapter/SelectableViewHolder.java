package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView ViewHolder for items with a checkbox and label.
 */
public final class SelectableViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both fields stay null until they are assigned; the constructor does no lookups.
     */
    public CheckBox checkBox;
    public TextView label;

    public SelectableViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Holds a nested RecyclerView and a title label for one row; both fields start null until the
 * creator assigns them.
 */
package com.torvirel.cv.drivermanagement.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedListViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;
    public TextView titleText;

    public NestedListViewHolder(View itemView) {
        super(itemView);
    }
}

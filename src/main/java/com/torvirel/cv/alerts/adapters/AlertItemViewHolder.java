/*
 * Row holder with icon and two text views, left unset by construction.
 */
package com.torvirel.cv.alerts.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlertItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView nameView;
    public TextView regNoView;

    /**
     * The fields stay null here; whoever binds the row must assign them.
     */
    public AlertItemViewHolder(View view) {
        super(view);
    }
}

package com.torvirel.cv.drivermanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The class Trip item view holder.
 */
public final class TripItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The constructor leaves every view field null; whoever creates this holder must assign them
     * before binding.
     */
    public ConstraintLayout layout;
    /**
     * The Icon.
     */
    public ImageView icon;
    /**
     * The Title.
     */
    public TextView title, subtitle, time, status;

    /**
     * Instantiates a new Trip item view holder.
     *
     * @param itemView the item view
     */
    public TripItemViewHolder(View itemView) {
        // Views are not looked up here; callers fill the fields after construction.
        super(itemView);
    }
}

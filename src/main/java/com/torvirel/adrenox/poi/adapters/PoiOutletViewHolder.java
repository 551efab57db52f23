/*
 * Holds the child views of one row. The constructor only passes the row to RecyclerView, and every
 * field stays null until PoiOutletAdapter.onCreateViewHolder assigns it.
 */
package com.torvirel.adrenox.poi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PoiOutletViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView addressView;
    public TextView distanceView;
    public ImageView imageView;
    /**
     * Parent of the five star images, shown or hidden as one unit.
     */
    public ConstraintLayout ratingContainer;
    public ImageView ratingStar1;
    public ImageView ratingStar2;
    public ImageView ratingStar3;
    public ImageView ratingStar4;
    public ImageView ratingStar5;

    public PoiOutletViewHolder(View itemView) {
        super(itemView);
    }
}

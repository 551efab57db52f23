/*
 * Holds a header row whose icon and title fields the constructor leaves null, so the code that
 * creates the holder must assign them before binding.
 */
package com.torvirel.adrenox.routeandplace.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RouteHeaderViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;

    public RouteHeaderViewHolder(View v) {
        super(v);
    }
}

/*
 * Holds a route row whose distance, icon, subtitle, title and container fields start null and must
 * be filled in by whoever creates the holder before they are bound.
 */
package com.torvirel.adrenox.routeandplace.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RouteViewHolder extends RecyclerView.ViewHolder {
    public TextView distance;
    public ImageView icon;
    public TextView subtitle;
    public TextView title;
    public ConstraintLayout container;

    public RouteViewHolder(View v) {
        super(v);
    }
}

/*
 * Holds the three text views of one place-search row; PlacesSearchAdapter fills them after
 * inflating, not this constructor.
 */
package com.torvirel.adrenox.journeyplanner.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceSearchViewHolder extends RecyclerView.ViewHolder {
    public TextView title, address, awayDistance;

    public PlaceSearchViewHolder(View itemView) {
        super(itemView);

    }

}

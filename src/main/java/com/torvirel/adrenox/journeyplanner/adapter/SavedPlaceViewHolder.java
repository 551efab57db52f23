/*
 * Looks up the saved-place row's name, address, icon and two clickable containers once in the
 * constructor, so binding only sets values. Each ID must exist in the inflated layout, or
 * findViewById returns null and the first bind that touches that field throws.
 */
package com.torvirel.adrenox.journeyplanner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class SavedPlaceViewHolder extends RecyclerView.ViewHolder {
    public final TextView name, address;
    public final ImageView sign;
    public final ConstraintLayout placeList;
    public final ConstraintLayout menuIcon;

    public SavedPlaceViewHolder(View itemView)
    {
        super(itemView);
        name = itemView.findViewById(R.id.tvSavedPlaceName);
        address = itemView.findViewById(R.id.tvSavedAddress);
        sign = itemView.findViewById(R.id.ivSavedPlaceSign);
        placeList = itemView.findViewById(R.id.clPlaceList);
        menuIcon = itemView.findViewById(R.id.clMenuIcon);
    }
}

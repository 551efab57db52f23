/*
 * Holds the views of one saved-place row: name and address text, a sign image, a menu icon, the
 * row layout and the layout around the menu icon.
 */
package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class SavedPlaceViewHolder extends RecyclerView.ViewHolder {
    public final TextView placeName;
    public final TextView address;
    public final ImageView placeSign;
    public final ImageView menuIcon;
    public final ConstraintLayout placeListLayout;
    public final ConstraintLayout menuIconLayout;

    /**
     * All six views are found once, when the holder is made, so binding needs no lookups. An id
     * missing from the inflated layout leaves its field null.
     */
    public SavedPlaceViewHolder(View itemView) {
        super(itemView);
        placeName = itemView.findViewById(R.id.tvSavedPlaceName);
        address = itemView.findViewById(R.id.tvSavedAddress);
        placeSign = itemView.findViewById(R.id.ivSavedPlaceSign);
        menuIcon = itemView.findViewById(R.id.iv_poi_menu);
        placeListLayout = itemView.findViewById(R.id.clPlaceList);
        menuIconLayout = itemView.findViewById(R.id.clMenuIcon);
    }
}

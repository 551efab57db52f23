/*
 * Holds a place row's name and address text views, and hands clicks on the whole row to a
 * DispatchingClickListener built with this holder and the number 4.
 */
package com.torvirel.adrenox.tbtnavigation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener;
import com.torvirel.bluesensepluscv.R;

public final class PlaceViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewTypeAdapter adapter;
    public final TextView placeName;
    public final TextView address;

    /**
     * Views come from the inflated row by id, and an id missing from that layout leaves its field
     * null.
     */
    public PlaceViewHolder(MultiViewTypeAdapter adapter,View itemView) {
        super(itemView);
        this.adapter = adapter;
        placeName = itemView.findViewById(R.id.text_place);
        address = itemView.findViewById(R.id.tv_address);

        itemView.setOnClickListener(new DispatchingClickListener(this, 4));

    }

}

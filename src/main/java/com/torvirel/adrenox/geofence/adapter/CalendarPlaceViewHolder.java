/*
 * Holds the place and address text views of one row for a MultiViewTypeAdapter and keeps that
 * adapter for later use. The whole row view gets a ClickHandler built from this holder and the
 * code 19, so a tap anywhere on the row goes to that handler.
 */
package com.torvirel.adrenox.geofence.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.bluesensepluscv.R;

public final class CalendarPlaceViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewTypeAdapter calendarAdapter;
    public final TextView placeView;
    public final TextView addressView;

    public CalendarPlaceViewHolder(MultiViewTypeAdapter multiViewTypeAdapter, View view) {
        super(view);
        this.calendarAdapter = multiViewTypeAdapter;
        this.placeView = (TextView) view.findViewById(R.id.text_place);
        this.addressView = (TextView) view.findViewById(R.id.tv_address);
        view.setOnClickListener(new ClickHandler(this, 19));
    }
}

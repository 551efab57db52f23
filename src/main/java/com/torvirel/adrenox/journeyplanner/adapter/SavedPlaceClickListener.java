/*
 * Handles a tap on a saved-place row in RoutePlanAdapter. Mode 0 passes the DateList at the
 * captured position to the adapter's listener through onDateSelected; any other mode sends only
 * the position to onPositionChanged. The position is fixed at bind time, while items and listener
 * are read from the adapter when the tap happens.
 */
package com.torvirel.adrenox.journeyplanner.adapter;

import android.view.View;

import com.torvirel.adrenox.routeandplace.response.DateList;

public final class SavedPlaceClickListener implements View.OnClickListener {

    public final int position;
    public final RoutePlanAdapter holder;
    public final int mode;

    public SavedPlaceClickListener(RoutePlanAdapter holder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                DateList data = (DateList) holder.items.get(position);
                holder.listener.onDateSelected(data);
                break;
            }

            default:
                holder.listener.onPositionChanged(position);
                break;
        }
    }
}

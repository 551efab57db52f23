/*
 * Sends a click on a RoutePlanAdapter row to the adapter's TripListCallback, with position and
 * action captured when the listener is made. With 0 the row's DateList goes to onDatesLoaded, with
 * 1 to onDateSelected, and with anything else only the position goes to onPositionChanged.
 */
package com.torvirel.adrenox.routeandplace.adapter;

import android.view.View;

import com.torvirel.adrenox.journeyplanner.adapter.RoutePlanAdapter;
import com.torvirel.adrenox.routeandplace.interfaces.TripListCallback;
import com.torvirel.adrenox.routeandplace.response.DateList;

public final class RouteItemClickListener implements View.OnClickListener {

    public final int action;
    public final RoutePlanAdapter holder;
    /**
     * Captured at bind time, so if the items change before the click this indexes whatever then
     * sits at that position.
     */
    public final int position;

    public RouteItemClickListener(RoutePlanAdapter holder, int position, int action) {
        this.action = action;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                RoutePlanAdapter routePlanAdapter = holder;
                TripListCallback tripListCallback = routePlanAdapter.listener;
                if (tripListCallback != null) {
                    tripListCallback.onDatesLoaded((DateList) routePlanAdapter.items.get(position));
                    return;
                }
                return;
            case 1:
                RoutePlanAdapter routePlanAdapter2 = holder;
                DateList dateList2 = (DateList) routePlanAdapter2.items.get(position);
                routePlanAdapter2.listener.onDateSelected(dateList2);
                return;
            default:
                holder.listener.onPositionChanged(position);
                return;
        }
    }
}

/*
 * Passes a click on one RoutePlanAdapter row to the adapter's TripListCallback, using the position
 * and action fixed at construction. Action 0 sends the row's DateList to onDatesLoaded, 1 sends it
 * to onDateSelected, and any other value sends only the position to onPositionChanged.
 */
package com.torvirel.adrenox.routeandplace.adapter;

import android.view.View;

import com.torvirel.adrenox.journeyplanner.adapter.RoutePlanAdapter;
import com.torvirel.adrenox.routeandplace.interfaces.TripListCallback;
import com.torvirel.adrenox.routeandplace.response.DateList;

public final class RouteActionClickListener implements View.OnClickListener {

    public final int action;
    public final RoutePlanAdapter holder;
    public final int position;

    public RouteActionClickListener(RoutePlanAdapter holder, int position, int action) {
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
                // Only this branch checks for a missing listener; the other two call it directly.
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

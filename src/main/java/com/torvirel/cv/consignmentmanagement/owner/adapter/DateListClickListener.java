package com.torvirel.cv.consignmentmanagement.owner.adapter;

import android.view.View;

import com.torvirel.adrenox.journeyplanner.adapter.RoutePlanAdapter;
import com.torvirel.adrenox.routeandplace.response.DateList;

/**
 * Forwards a click on a RoutePlanAdapter row to the adapter's listener. Index 0 looks up the
 * DateList at the row's position and reports it through onDateSelected; any other index reports
 * only the position through onPositionChanged.
 */
public final class DateListClickListener implements View.OnClickListener {
    public final int index;
    public final RoutePlanAdapter host;
    public final int position;

    public DateListClickListener(RoutePlanAdapter host, int position, int index) {
        this.index = index;
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.index) {
            case 0 -> {
                RoutePlanAdapter adapter = this.host;
                // The position was captured when the listener was made, so it must still be a
                // valid index into items at click time.
                DateList dateList = (DateList) adapter.items.get(this.position);
                adapter.listener.onDateSelected(dateList);
            }
            default -> this.host.listener.onPositionChanged(this.position);
        }
    }
}

/*
 * Callback through which a trip list reports a chosen DateList entry, a freshly loaded DateList
 * and a change of position.
 */
package com.torvirel.adrenox.routeandplace.interfaces;

import com.torvirel.adrenox.routeandplace.response.DateList;

public interface TripListCallback
{
    void onDateSelected(DateList dateList);

    void onDatesLoaded(DateList dateList);

    void onPositionChanged(int position);
}

/*
 * Callback contract for receiving a DateList when it is loaded, returned for a request, or
 * changed.
 */
package com.torvirel.adrenox.journeyplanner.interfaces;

import com.torvirel.adrenox.routeandplace.response.DateList;

public interface DateListCallback {
    void onDateListLoaded(DateList dateList);
    void onDateListResult(String requestFrom, DateList dateList);
    void onDateListChanged(DateList dateList);
}

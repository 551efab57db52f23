/*
 * Holds one alert row of an expandable list, looking up its date-time and location text views once
 * in the constructor so binding code can reuse them.
 */
package com.torvirel.cv.alerttrends.views;

import android.view.View;
import android.widget.TextView;

import com.torvirel.adrenox.tripsummary.util.custom.BaseExpandableViewHolder;
import com.torvirel.bluesensepluscv.R;

public final class AlertViewHolder extends BaseExpandableViewHolder {

    public final TextView dateTimeView;
    public final TextView locationView;

    public AlertViewHolder(View viewElem) {
        super(viewElem);
        dateTimeView = viewElem.findViewById(R.id.tv_alert_date_time);
        locationView = viewElem.findViewById(R.id.tv_alert_location);
    }

}

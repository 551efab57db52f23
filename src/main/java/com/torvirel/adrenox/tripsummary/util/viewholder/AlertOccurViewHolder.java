/*
 * Binds one alert occurrence row. It shows a formatted date and time, and a location that a
 * reverse-geocoding lookup fills in later. The location reads -- when either coordinate is null or
 * zero, and is left empty when one is negative.
 */
package com.torvirel.adrenox.tripsummary.util.viewholder;

import android.view.View;
import android.widget.TextView;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.tripsummary.util.custom.BaseExpandableViewHolder;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

public final class AlertOccurViewHolder extends BaseExpandableViewHolder {

    private final TextView alertDateTime;
    private final TextView alertLocation;

    public AlertOccurViewHolder(View itemView) {
        super(itemView);
        alertDateTime = itemView.findViewById(R.id.tv_alert_date_time);
        alertLocation = itemView.findViewById(R.id.tv_alert_location);
    }

    private void reverseGeocode(final Double mLatitude, final Double mLongitude, TextView alertLocationHolder) {
        // Stricter than bind's check, since both values must be above zero. For example, a
        // latitude of -12.5 passes bind but lands in the else branch, leaving the text empty
        // rather than showing --.
        if (mLatitude != null && mLongitude != null && mLongitude > 0.0 && mLatitude > 0.0) {
            // The text is empty until the address comes; the view's tag names the lookup that may
            // still write it, so a lookup for the row's earlier alert writes nothing.
            AlertLocationCallback callback = new AlertLocationCallback(AlertOccurViewHolder.this, alertLocationHolder);
            alertLocationHolder.setTag(callback);
            alertLocationHolder.setText("");
            EvtetroReverseGeoCodeManager.newInstance(EvtetroReverseGeoCode.builder()
                    .setLocation(mLatitude, mLongitude)
                    .build()).call(callback);

        } else {
            alertLocationHolder.setText("");
        }
    }


    public void bind(AlertDetail alertOccur) {
        // Clearing the tag first makes a lookup started for the row's previous alert stop
        // matching, so its answer is dropped even when this alert gets no lookup.
        alertLocation.setTag(null);
        if (alertOccur.getLat()!=null && alertOccur.getLon()!=null && alertOccur.getLat().doubleValue() != 0 && alertOccur.getLon().doubleValue() != 0) {
            reverseGeocode(alertOccur.getLat(), alertOccur.getLon(), this.alertLocation);
        }else {
            alertLocation.setText("--");
        }
        alertDateTime.setText(CommonHelper.formatDateTime(alertOccur.getTimestamp()));
    }

}

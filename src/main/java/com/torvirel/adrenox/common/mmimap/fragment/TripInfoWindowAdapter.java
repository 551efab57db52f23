package com.torvirel.adrenox.common.mmimap.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.annotations.Marker;

/**
 * TripInfoWindowAdapter.java
 */
public final class TripInfoWindowAdapter implements EvtetroMap.InfoWindowAdapter {

    /**
     * Inflation uses this context rather than the fragment's activity.
     */
    public final Context context;

    public final MMIMapFragment fragment;

    /**
     * Constructor
     *
     * @param fragment MMIMapFragment instance
     * @param context  Context used to inflate the info window
     */
    public TripInfoWindowAdapter(MMIMapFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Returns the custom InfoWindow view for the given marker.
     *
     * @param marker The marker for which info window is shown
     * @return Custom InfoWindow view, or null if the snippet could not be parsed
     */
    @Override
    public final View getInfoWindow(Marker marker) {
        // A new view is inflated on every call, with no parent.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.trip_info_window, null);

        TextView title = view.findViewById(R.id.tvInfoTitle);
        TextView info_clock = view.findViewById(R.id.tvInfoClock);
        TextView location = view.findViewById(R.id.tvInfoLoc);
        TextView duration = view.findViewById(R.id.tvDuration);
        ImageView image = view.findViewById(R.id.ivInfoTitle);
        LinearLayout duartion_layout = view.findViewById(R.id.llDuartion);

        // Any parse or index error in the snippet yields null instead of a partly filled view.
        try {

            title.setText(marker.getTitle());

            /* marker snippet is a "~" separated string:
             0. time (epoch)
             1. latitude
             2. longitude
             3. duration text, or "Idle"
            */
            String[] parts =
                    marker.getSnippet().split("~");

            // "Idle" and "0 min" both hide the duration row; any other text is shown trimmed.
            if (parts[3] != null && parts[3].equals("Idle")) {
                duartion_layout.setVisibility(View.GONE);
            } else {
                if (parts[3] != null) {
                    if (parts[3].equals("0 min")) {
                        duartion_layout.setVisibility(View.GONE);
                    } else {
                        duartion_layout.setVisibility(View.VISIBLE);
                        duration.setText(parts[3].trim());
                    }
                }
            }

            // parts[0] must parse as a long; a blank or decimal value throws and null is returned.
            info_clock.setText(
                    CommonHelper.formatDateTime(
                            Long.parseLong(parts[0])));

            // Latitude comes before longitude, matching the snippet order; the fragment fills the
            // location field.
            MMIMapFragment.showAddressAt(fragment,
                    Double.parseDouble(parts[1]),
                    Double.parseDouble(parts[2]),
                    location);

            //Marker image icon
            String markerTitle = title.getText().toString().trim();
            // Only an exact "Stop" title, after trimming, gets the stoppage icon; every other
            // title gets the idle icon.
            if (markerTitle.equals("Stop")) {
                image.setImageResource(R.drawable.ic_vehicle_stopage_info);
            } else {
                image.setImageResource(R.drawable.ic_engine_idle_info);
            }
            return view;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}

package com.torvirel.adrenox.common.mmimap.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.annotations.Marker;

/**
 * WeatherInfoWindowAdapter.java
 *
 * Custom InfoWindow adapter for displaying weather information
 * when a user taps on a marker on the map.
 */
public final class WeatherInfoWindowAdapter implements
        EvtetroMap.InfoWindowAdapter,
        EvtetroMap.OnMarkerClickListener {

    /**
     * Used both as the source of the activity context and to forward marker clicks.
     */
    public final MMIMapFragment fragment;

    /**
     * Constructor
     *
     * @param fragment MMIMapFragment instance
     */
    public WeatherInfoWindowAdapter(MMIMapFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the custom InfoWindow view for the given marker.
     *
     * @param marker The marker for which info window is shown
     * @return Custom InfoWindow view
     */
    @Override
    public View getInfoWindow(Marker marker) {

        // A new view with no parent is inflated on every call, so markers never share one view.
        View view = LayoutInflater.from(fragment.getActivity())
                .inflate(R.layout.weather_info_window, null);

        TextView temp = view.findViewById(R.id.tvWeatherTemp);
        TextView degree = view.findViewById(R.id.tvWeatherTempDeg);
        ImageView image = view.findViewById(R.id.ivIcon);
        TextView humidity = view.findViewById(R.id.tvWeatherMetric);

        // 🔹 Temperature
        if (!TextUtils.isEmpty(marker.getTitle())) {
            temp.setText(marker.getTitle());
            // The unit is shown only when a title exists; otherwise both fields keep their layout
            // defaults.
            degree.setText("℃");
        }

        // 🔹 Metric + icon (_snippet = "metricValue~iconCode")
        String[] parts = TextUtils.isEmpty(marker.getSnippet())
                ? null
                : marker.getSnippet().split("~");

        // 🔹 Metric
        if (parts != null && !TextUtils.isEmpty(parts[0])) {
            humidity.setText(parts[0]);
        }

        // 🔹 Weather icon
        if (parts != null && parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
            image.setVisibility(View.VISIBLE);
            // The icon code must be an integer string; for example, a snippet "45~3" shows metric
            // "45" and icon code 3.
            int weatherMetric = Integer.parseInt(parts[1]);

            int drawableId =
                    CommonHelper.getWeatherIconResId(
                            fragment.getActivity(),
                            weatherMetric,
                            fragment.getActivity().getPackageName());

            image.setImageResource(drawableId);
        } else {
            // A missing snippet or an empty icon code hides the icon entirely.
            image.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Handles marker click events on the map.
     *
     * @param marker Clicked marker
     * @return true if event is consumed, false otherwise
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Delegates, so the fragment decides whether the click is consumed.
        return fragment.onMarkerClick(marker);
    }
}

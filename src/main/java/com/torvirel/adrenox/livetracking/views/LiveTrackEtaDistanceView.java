/*
 * Compound view that inflates the time, ETA and distance layout directly into itself, so that
 * layout's views become its own children. It has only the two-argument constructor that XML
 * inflation calls, and it passes zero as the default style attribute.
 */
package com.torvirel.adrenox.livetracking.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;

public class LiveTrackEtaDistanceView extends ConstraintLayout {

    public LiveTrackEtaDistanceView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_time_eta_distance, this);
        TextView tvLiveTrackDuration = root.findViewById(R.id.tv_live_track_car_duration);
        TextView tvDistUnit = root.findViewById(R.id.tv_distance_unit);
        TextView tvEtaTime = root.findViewById(R.id.tv_eta_time_live_track);
        TextView tvMinHr = root.findViewById(R.id.tv_min_or_hour);
        TextView tvLiveTrackDestinationDistance = root.findViewById(R.id.tv_live_track_dest_distance);
    }

}

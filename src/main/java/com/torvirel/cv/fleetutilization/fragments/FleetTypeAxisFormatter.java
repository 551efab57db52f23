/*
 * Labels chart axis positions with the type of the matching entry in the fragment's dateItems
 * list, which is read again on each call. For example, 2.7 truncates to index 2 and gives
 * dateItems.get(2).getType(); with three items, 3.0 gives an empty label.
 */
package com.torvirel.cv.fleetutilization.fragments;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public final class FleetTypeAxisFormatter extends IndexAxisValueFormatter {
    public final FleetUtilizationFragment fragment;

    public FleetTypeAxisFormatter(FleetUtilizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String getAxisLabel(float f, AxisBase axisBase) {
        int i = (int) f;
        FleetUtilizationFragment fleetUtilizationFragment = this.fragment;
        return i < fleetUtilizationFragment.dateItems.size() ? fleetUtilizationFragment.dateItems.get(i).getType() : "";
    }
}

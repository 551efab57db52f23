/*
 * Orders Geofence objects by creation date, newest first, for sorting before display. Each sort
 * mode, including any value not matched by a case, runs the same date comparison. If either date
 * is null the pair compares as equal, so such entries keep no defined place relative to their
 * neighbours.
 */
package com.torvirel.adrenox.geofence.activity;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.geofence.model.Geofence;

import java.util.Comparator;

public final class GeoFenceComparator implements Comparator {

    public final int sortMode;

    public final BaseActivity activity;

    public GeoFenceComparator(BaseActivity activity, int sortMode) {
        this.sortMode = sortMode;
        this.activity = activity;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int sortMode = this.sortMode;
        Geofence one = (Geofence) o1;
        Geofence two = (Geofence) o2;
        int compare = 0;
        switch (sortMode) {
            case 0:
                if (one.getCreatedDate() == null || two.getCreatedDate() == null) {
                    return compare;
                }
                // The arguments are reversed (two before one), which gives descending order: a
                // geofence created later sorts ahead of an earlier one.
                return two.getCreatedDate().compareTo(one.getCreatedDate());
            case 1:
                if (one.getCreatedDate() == null || two.getCreatedDate() == null) {
                    return compare;
                }
                return two.getCreatedDate().compareTo(one.getCreatedDate());
            default:
                if (one.getCreatedDate() == null || two.getCreatedDate() == null) {
                    return compare;
                }
                return two.getCreatedDate().compareTo(one.getCreatedDate());
        }
    }
}

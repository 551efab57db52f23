/*
 * Method-less type; MyFleetCardClickListener casts the adapter's instance to CVOwnerHomeActivity.
 */
package com.torvirel.cv.common.adapter;

public interface FleetItemMarker {
}

/*
 * Handles clicks from the point-of-interest list screen. Mode FINISH_ACTION (0) closes the list.
 * Any other mode opens PoiMarkerActivity, passing the search position, car position, type, VIN
 * values and flags read from the PoiListActivity fields at the moment of the click. Nothing opens
 * when the list that matches the activity's listType is null or empty.
 */
package com.torvirel.adrenox.poi.activities;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

public final class PoiClickListener implements View.OnClickListener{

    /**
     * Set by the creator: PoiListActivity passes FINISH_ACTION for the search-clear icon and 1 for
     * the map button. Only 0 is tested, so every other number behaves like 1.
     */
    public final int mode;

    public final PoiListActivity activity;

    public PoiClickListener(PoiListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it){

        final PoiListActivity activity = this.activity;

        switch (mode) {
            case PoiListActivity.FINISH_ACTION:
                activity.finish();
                return;
                default:
                    // listType 0 means dealers were requested, so the dealer list is checked;
                    // every other type is served from outlets. Both branches build the same
                    // intent, so a change to the extras must be made in both.
                    if (activity.listType == 0) {
                        ArrayList arrayList = activity.dealers;
                        if (arrayList != null && arrayList.size() > 0) {
                            Intent intent = new Intent(activity, PoiMarkerActivity.class);
                            intent.putExtra("lat", activity.latitude);
                            intent.putExtra("lng", activity.longitude);
                            intent.putExtra("carLat", activity.carLatitude);
                            intent.putExtra("carLng", activity.carLongitude);
                            intent.putExtra("type", activity.listType);
                            intent.putExtra("activity", activity.sourceActivity);
                            intent.putExtra("IS_ALERT", activity.alert);
                            intent.putExtra("vin", activity.vehicleVin);
                            intent.putExtra("findMyCar", activity.findMyCar);
                            intent.putExtra("encryptVin", activity.encryptedVin);
                            // startActivity leaves the list screen on the back stack below the
                            // marker screen.
                            activity.startActivity(intent);
                        }
                    } else {
                        ArrayList arrayList2 = activity.outlets;
                        if (arrayList2 != null && arrayList2.size() > 0) {
                            Intent intent2 = new Intent(activity, PoiMarkerActivity.class);
                            intent2.putExtra("lat", activity.latitude);
                            intent2.putExtra("lng", activity.longitude);
                            intent2.putExtra("carLat", activity.carLatitude);
                            intent2.putExtra("carLng", activity.carLongitude);
                            intent2.putExtra("type", activity.listType);
                            intent2.putExtra("activity", activity.sourceActivity);
                            intent2.putExtra("IS_ALERT", activity.alert);
                            intent2.putExtra("vin", activity.vehicleVin);
                            intent2.putExtra("findMyCar", activity.findMyCar);
                            intent2.putExtra("encryptVin", activity.encryptedVin);
                            activity.startActivity(intent2);
                        }
                    }
                    break;
            }
            return;
    }
}

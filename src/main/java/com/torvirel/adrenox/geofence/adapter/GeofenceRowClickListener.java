/*
 * Handles taps on a geofence row. Action 0 opens SaveAndEditGeoFenceActivity with the fields of
 * the tapped geofence. Any other action opens CVGeoFenceAddVehiclesActivity for that geofence's
 * location id. GeofenceViewHolder creates one listener with 0 for the row and one with 1 for the
 * add-vehicles link, and both read the item from the holder's adapter list.
 */
package com.torvirel.adrenox.geofence.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.geofence.activity.GeoFenceListActivity;
import com.torvirel.adrenox.geofence.activity.SaveAndEditGeoFenceActivity;
import com.torvirel.adrenox.geofence.model.Geofence;
import com.torvirel.cv.alerts.activities.CVGeoFenceAddVehiclesActivity;

public final class GeofenceRowClickListener implements View.OnClickListener {
    /**
     * 0 selects the edit screen; every other value falls to the add-vehicles branch.
     */
    public final int action;
    public final GeofenceViewHolder holder;

    public GeofenceRowClickListener(GeofenceViewHolder holder, int i) {
        this.action = i;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                // Opens the edit screen for the tapped geofence
                GeofenceViewHolder holder = this.holder;
                GeofenceAdapter adapter = holder.adapter;
                // The holder's current adapter position picks the item from the adapter's list.
                Geofence geofence = adapter.geofences.get(holder.getAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putString("geoFenceId", geofence.getLocationId());
                bundle.putString("geoFenceName", geofence.getLocationName());
                bundle.putString("geoFenceType", geofence.getGeoType());
                // Distance and radius arrive as text; "null" becomes 0, "1.5" becomes 1.5 and
                // "300" becomes 300, and text that does not parse throws NumberFormatException.
                if (!geofence.getDistance().equals("null")) {
                    bundle.putDouble("geoFenceDistance", Double.parseDouble(geofence.getDistance()));
                } else {
                    bundle.putDouble("geoFenceDistance", 0.0);
                }
                if (!geofence.getRadius().equals("null")) {
                    bundle.putInt("Radius", Integer.parseInt(geofence.getRadius()));
                } else {
                    bundle.putInt("Radius", 0);
                }
                bundle.putString("Date", geofence.getCreatedDate());
                bundle.putString("coordinates", geofence.getLocationGeocodes().getGeocode().getCoordinates());
                bundle.putString("geocodeId", geofence.getLocationGeocodes().getGeocode().getGeocodeId());
                bundle.putString("geoCenter", geofence.getLocationGeocodes().getGeocode().getGeoCenter());
                bundle.putBoolean("isEnabled", geofence.getEnable());
                bundle.putBoolean("isEntryMode", geofence.getGeoMode().getEntry());
                bundle.putBoolean("isExitMode", geofence.getGeoMode().getExit());
                // Launches from this list always send is_add as false.
                bundle.putBoolean("is_add", false);
                // These vin values come from the application instance, but the putExtra calls
                // below use the same keys and replace them with the adapter's vin and
                // encryptedVin.
                bundle.putString("vin", MahindraApplication.getInstance().vin);
                bundle.putString("encryptedVin", MahindraApplication.getInstance().encryptedVin);
                Activity activity = adapter.activity;
                Intent intent = new Intent(activity, SaveAndEditGeoFenceActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("vin", adapter.vin);
                intent.putExtra("encryptedVin", adapter.encryptedVin);
                intent.putExtra("pageName", adapter.pageName);
                activity.startActivity(intent);
                return;
            }
            default: {
                // Opens the screen for adding vehicles to the geofence
                GeofenceViewHolder holder2 = this.holder;
                GeofenceAdapter adapter = holder2.adapter;
                GeofenceAddVehiclesCallback callback = adapter.addVehiclesCallback;
                // Without an add-vehicles callback, the tap does nothing.
                if (callback != null) {
                    // getItemViewType returns the position in this adapter, so it can index the
                    // geofence list.
                    int itemViewType = holder2.getItemViewType();
                    String locationId = adapter.geofences.get(itemViewType).getLocationId();
                    // The callback must be a GeoFenceListActivity; it is cast and used as the
                    // Context that starts the screen.
                    Context context = (GeoFenceListActivity) callback;
                    Intent intent = new Intent(context, CVGeoFenceAddVehiclesActivity.class);
                    intent.putExtra("locId", locationId);
                    context.startActivity(intent);
                }
                return;
            }
        }
    }
}

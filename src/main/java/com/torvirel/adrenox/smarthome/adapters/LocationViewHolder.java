/*
 * Handles a tap on a geofence location row shown by SmartHomeDetailsActivity. It reads the
 * location name and id at the row's position from the adapter's list and shows a progress
 * indicator if the activity is not finishing. It then requests that location's availability with
 * the access token, handing the response to ApiCallbackDispatcher with 14. Finally it records the
 * name and id on the activity as the pending geofence and dismisses the location sheet.
 */
package com.torvirel.adrenox.smarthome.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.smarthome.activities.SmartHomeDetailsActivity;
import com.torvirel.adrenox.smarthome.model.geofense.Locations;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import retrofit2.Call;

public final class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView label;
    public final MultiViewTypeAdapter adapter;

    public LocationViewHolder(@NonNull MultiViewTypeAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.label = itemView.findViewById(R.id.tv_spinner_item);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Read once and used for both lookups; adapter.items must be an ArrayList of Locations.
        int i = this.getAdapterPosition();

        String locationName = ((Locations) ((ArrayList) this.adapter.items).get(i)).getLocation().getLocationName();
        String locationId = ((Locations) ((ArrayList) this.adapter.items).get(i)).getLocation().getLocationId();


        // adapter.source must be the SmartHomeDetailsActivity, since its fields are read and
        // written below.
        SmartHomeDetailsActivity activity = (SmartHomeDetailsActivity)this.adapter.source;
        if(!activity.isFinishing()) {
            ProgressDialogCallback progressDialog = activity.progressDialog10;
            activity.getResources().getString(R.string.please_wait);
            progressDialog.showCircularProgress(activity);
        }
        // Request the availability details of the chosen location
        Call call = ServiceFactory.getInstance().apiService
                .getLocationAvailability(MahindraApplication.getInstance().getAccessToken(), locationId, "availability");
        // When the service returns no call, nothing is requested, yet the pending name and id are
        // still stored and the sheet still closes.
        if (call != null) {
            call.enqueue(new ApiCallbackDispatcher(activity, 14));
        }
        activity.pendingGeofenceName = locationName;
        activity.pendingGeofenceId = locationId;
        activity.geofenceSheet.dismiss();
    }
}

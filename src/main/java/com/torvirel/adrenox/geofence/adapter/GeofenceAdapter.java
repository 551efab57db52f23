/*
 * Binds a list of Geofence items to rows and sends the request that turns one geofence on or off.
 * GeofenceSwitchListener stores the wanted state in pendingEnable and the row in position, then
 * calls setGeofenceEnabled, which shows a progress dialog and queues an authenticated Retrofit
 * call. onEnableSuccess and onRequestFailed close that dialog. On success the stored state is
 * written into the list activity's data and that activity's adapter is refreshed. The geofences
 * list and viewModel are read without null checks, so the creator must set them before binding or
 * toggling.
 */
package com.torvirel.adrenox.geofence.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import androidx.recyclerview.widget.RecyclerView;

import com.google.crypto.tink.aead.StatusCallbackDispatcher;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ApiService;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.geofence.activity.GeoFenceListActivity;
import com.torvirel.adrenox.geofence.model.Geofence;
import com.torvirel.adrenox.geofence.model.CategoryLocationEnableRequest;
import com.torvirel.adrenox.geofence.viewmodel.GeofenceViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

import retrofit2.Call;

public final class GeofenceAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public GeofenceAddVehiclesCallback addVehiclesCallback;
    public ProgressDialogCallback loader;
    /**
     * The list size is the item count, and each index is both a row position and, through
     * getItemViewType, a view type.
     */
    public ArrayList<Geofence> geofences;
    public GeofenceListCallback listener;
    public String pageName;
    /**
     * Wanted switch state, written by GeofenceSwitchListener before a request and applied to the
     * list item by onEnableSuccess.
     */
    public boolean pendingEnable;
    /**
     * Row whose switch was last toggled; onEnableSuccess updates the list entry at this index.
     */
    public int position;
    /**
     * Reassigned on every bind, so it holds the row bound most recently, not the row that was
     * tapped.
     */
    public Geofence selectedGeofence;
    public String encryptedVin;
    public String vin;
    public GeofenceViewModel viewModel;

    // Sends the enable/disable request for a geofence while showing a progress dialog
    public static void setGeofenceEnabled(GeofenceAdapter geofenceAdapter, boolean z, String str) {
        // Stores the shared progress dialog on the adapter so the success and failure handlers
        // dismiss the same instance.
        ProgressDialogCallback loader = geofenceAdapter.loader = ProgressDialogCallback.getInstance();
        Activity activity = geofenceAdapter.activity;
        if (activity != null) {
            activity.getResources().getString(R.string.please_wait);
            loader.showCircularProgress(activity);
        }
        CategoryLocationEnableRequest geofenceRequest = new CategoryLocationEnableRequest();
        geofenceRequest.locationId = str;
        geofenceRequest.categoryTypeId = "2";
        geofenceRequest.enable = z;
        x repository = (x) geofenceAdapter.viewModel.apiHolder.target;
        MutableLiveData liveData = new MutableLiveData();
        Call call;
        try {
            ApiService apiService = ServiceFactory.getInstance().apiService;
            // The stored JWT token goes with the request; if the preference is missing, the
            // exception is caught and call stays null.
            call = apiService.enableGeofence(EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "JWTTOKEN"), geofenceRequest);
        } catch (PreferenceNotFoundException e) {
            e.getMessage();
            call = null;
        }
        // With no call nothing is sent; otherwise Retrofit runs the request asynchronously and
        // reports to the dispatcher built from the repository, this adapter and the new LiveData.
        if (call != null) {
            call.enqueue(new StatusCallbackDispatcher(repository, geofenceAdapter, liveData, 20, false));
        }
    }

    @Override
    public final int getItemCount() {
        return geofences.size();
    }

    // Every position has its own view type, so the view type doubles as the position
    @Override
    public final int getItemViewType(int index) {
        return index;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        GeofenceViewHolder holder = (GeofenceViewHolder) viewHolder;
        selectedGeofence = geofences.get(index);
        String pageName = this.pageName;
        // Only the page named "fleetdetails" hides the add-vehicles link; a null or empty pageName
        // shows it.
        if (!TextUtils.isEmpty(pageName) && pageName.equals("fleetdetails")) {
            holder.addVehiclesView.setVisibility(View.GONE);
        } else {
            holder.addVehiclesView.setVisibility(View.VISIBLE);
        }
        Context context = this.activity;
        // A positive count replaces the link text with the count, e.g. 3 gives "3 " followed by
        // the vehicle_title string.
        if (selectedGeofence.getLocVehCount() > 0) {
            holder.addVehiclesView.setText(selectedGeofence.getLocVehCount() + " " + context.getString(R.string.vehicle_title));
        } else {
            holder.addVehiclesView.setText(context.getString(R.string.cv_geo_add_vehicles));
        }
        holder.nameView.setText(selectedGeofence.getLocationName());
        TextView lengthView = holder.lengthView;
        // Circles show their radius and other shapes their distance; the text "null" becomes 0,
        // "250" is parsed to 250 and passed as 250.0, and any other text that does not parse
        // throws NumberFormatException.
        if (selectedGeofence.getGeoType().equalsIgnoreCase("CIRCLE")) {
            lengthView.setText(CommonHelper.formatDistanceOrKm(Double.valueOf(!selectedGeofence.getRadius().equals("null") ? Integer.parseInt(selectedGeofence.getRadius()) : 0)));
        } else {
            lengthView.setText(CommonHelper.formatDistanceOrKm(Double.valueOf(!selectedGeofence.getDistance().equals("null") ? Double.parseDouble(selectedGeofence.getDistance()) : 0.0)));
        }
        Switch geofenceSwitch = holder.geofenceSwitch;
        // setChecked also triggers the switch's change listener, and that listener's pressed check
        // keeps this from sending a request.
        geofenceSwitch.setChecked(selectedGeofence.getEnable());
        TextView entryExitView = holder.entryExitView;
        // When neither entry nor exit is set, no branch runs and the label keeps its earlier text.
        if (selectedGeofence.getGeoMode().getEntry() && selectedGeofence.getGeoMode().getExit()) {
            entryExitView.setText(context.getString(R.string.cv_geofence_entry_exit));
        } else if (selectedGeofence.getGeoMode().getEntry() && !selectedGeofence.getGeoMode().getExit()) {
            entryExitView.setText(context.getString(R.string.cv_geofence_entry));
        } else if (!selectedGeofence.getGeoMode().getEntry() && selectedGeofence.getGeoMode().getExit()) {
            entryExitView.setText(context.getString(R.string.cv_geofence_exit));
        }
        selectedGeofence.getPublishFlag();
        selectedGeofence.getLocationName();
        // A publish flag of 1 means the geofence is synced
        if (selectedGeofence.getPublishFlag().intValue() == 1) {
            geofenceSwitch.setTrackResource(R.drawable.switch_states_bg);
        } else {
            // Any flag value other than 1 gets the sync-in-progress track.
            geofenceSwitch.setTrackResource(R.drawable.switch_sync_in_progress);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // All view types share one layout, and the holder's constructor attaches the row, link and
        // switch listeners.
        View itemView = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.geofene_list_item, parent, false);
        return new GeofenceViewHolder(this, itemView);
    }

    public final void onRequestFailed(String message) {
        if (activity != null) {
            // The dialog is dismissed only when an activity is present, the same condition under
            // which setGeofenceEnabled showed it.
            loader.dismissCircularProgress();
        }
    }

    public final void onEnableSuccess(JsonObject response) {
        response.toString();
        if (activity != null) {
            loader.dismissCircularProgress();
        }
        GeofenceListCallback listener = this.listener;
        if (listener != null) {
            int position = this.position;
            boolean enabled = this.pendingEnable;
            // The listener must be a GeoFenceListActivity because it is cast directly; the update
            // goes into that activity's own list and adapter.
            GeoFenceListActivity listActivity = (GeoFenceListActivity) listener;
            ArrayList list = listActivity.geofences;
            if (list != null) {
                ((Geofence) list.get(position)).setEnable(enabled);
                listActivity.adapter.notifyDataSetChanged();
            }
        }
    }
}

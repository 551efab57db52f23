/*
 * Shows a list of ELocation search results, each with its name, address and distance from the
 * app's last known location. The viewType fixed by the constructor picks the row layout and holder
 * class, but both modes bind the same data. The no-argument constructor leaves items and listener
 * null, so items must be set before RecyclerView asks for the item count, because getItemCount
 * calls items.size() in every case.
 */
package com.torvirel.adrenox.journeyplanner.adapter;

import android.location.Location;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.adapter.TripViewHolder;
import com.evtetro.sdk.services.api.autosuggest.model.ELocation;

import java.util.ArrayList;

public final class PlacesSearchAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    /**
     * Held as Object. Only the two-argument constructor fills it, with a LocationSelectListener.
     */
    public Object listener;
    /**
     * One shared field that each bind overwrites, so after a layout pass it holds only the last
     * bound row's distance.
     */
    public float distanceMeters = 0;
    /**
     * Fixed at construction: 0 from the listener constructor, 1 from the no-argument one.
     */
    public final int viewType;

    public PlacesSearchAdapter(ArrayList data, LocationSelectListener listener) {
        this.viewType = 0;
        this.items = data;
        this.listener = listener;
    }

    public PlacesSearchAdapter() {
        this.viewType = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Switches on the field, not on the viewType parameter RecyclerView passes in, so every
        // row of one adapter gets the same layout.
        switch (this.viewType) {
            case 0: {
                View v = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.item_places_search, parent, false);
                PlaceSearchViewHolder holder = new PlaceSearchViewHolder(v);
                holder.title = v.findViewById(R.id.tvPlaceName);
                holder.address = v.findViewById(R.id.tvAddress);
                holder.awayDistance = v.findViewById(R.id.tvSearchAwayDistance);
                return holder;
            }
            default: {
                // This layout is searched with the same three IDs as the case above; only the
                // holder class and its field names differ.
                View v = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.adapter_search_location, parent, false);
                TripViewHolder holder = new TripViewHolder(v);
                holder.title = v.findViewById(R.id.tvPlaceName);
                holder.subtitle = v.findViewById(R.id.tvAddress);
                holder.status = v.findViewById(R.id.tvSearchAwayDistance);
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                PlaceSearchViewHolder holder = (PlaceSearchViewHolder) viewHolder;
                holder.title.setText(((ELocation) items.get(position)).placeName);
                String address = ((ELocation) items.get(position)).placeAddress;
                holder.address.setText(address);
                Location location = new Location("placeLoc");
                location.setLatitude(((ELocation) items.get(position)).latitude);
                location.setLongitude(((ELocation) items.get(position)).longitude);
                // distanceTo gives metres. Without a last location the row still shows a distance,
                // formatted from 0.
                if (MahindraApplication.getInstance().lastLocation != null)
                    distanceMeters = MahindraApplication.getInstance().lastLocation.distanceTo(location);
                else
                    distanceMeters = 0;
                String distanceAway = CommonHelper.formatMetersOrKm(distanceMeters) + " " + MahindraApplication.appContext.getResources().getString(R.string.txt_away);
                holder.awayDistance.setText(distanceAway);
                // The position is captured at bind time and handed to the dispatcher with code 4;
                // the other branch passes 11 instead.
                holder.itemView.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, position, 4));
                break;
            }
            default: {
                TripViewHolder holder = (TripViewHolder) viewHolder;
                holder.title.setText(((ELocation) items.get(position)).placeName);
                final String address = ((ELocation) items.get(position)).placeAddress;
                holder.subtitle.setText(address);
                final Location location = new Location("placeLoc");
                location.setLatitude(((ELocation) items.get(position)).latitude);
                location.setLongitude(((ELocation) items.get(position)).longitude);
                if (MahindraApplication.getInstance().lastLocation != null)
                    distanceMeters = MahindraApplication.getInstance().lastLocation.distanceTo(location);
                else
                    distanceMeters = 0;
                String distanceAway = CommonHelper.formatMetersOrKm(distanceMeters) + " " + MahindraApplication.appContext.getResources().getString(R.string.txt_away);
                holder.status.setText(distanceAway);
                holder.itemView.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.adapter.ItemClickDispatcher(this, position, 11));
                break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Both branches return the same count, so either mode needs a non-null items list.
        switch (this.viewType) {
            case 0:
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

}

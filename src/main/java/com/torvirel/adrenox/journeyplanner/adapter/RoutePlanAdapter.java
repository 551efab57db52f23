/*
 * Binds a list of DateList records into one of four row styles, chosen once by the viewType field.
 * Each bind branch casts the element at the position to DateList. Each branch wires the row's
 * clicks to small listener objects built from this adapter, the position and an action code, and
 * SavedPlaceClickListener reads items and listener back from the adapter when clicked. The
 * no-argument constructor leaves items null, so the list must be set before use.
 */
package com.torvirel.adrenox.journeyplanner.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.routeandplace.adapter.RouteActionClickListener;
import com.torvirel.adrenox.routeandplace.adapter.RouteCardViewHolder;
import com.torvirel.adrenox.routeandplace.adapter.RouteItemClickListener;
import com.torvirel.adrenox.routeandplace.adapter.RouteViewHolder;
import com.torvirel.adrenox.routeandplace.interfaces.TripListCallback;
import com.torvirel.adrenox.routeandplace.response.DateList;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.adapter.DateListClickListener;

import java.util.List;

/**
 * One adapter for several lists; the view type picks the row layout:
 * 0 saved places, 1 places, 2 routes, anything else saved places without menu.
 */
public final class RoutePlanAdapter extends RecyclerView.Adapter {

    public List items;
    public TripListCallback listener;
    public final int viewType;

    public RoutePlanAdapter() {
        this.viewType = 1;
    }

    /**
     * Any int is accepted; values other than 0, 1 and 2 reach the default branches.
     */
    public RoutePlanAdapter(List data, TripListCallback listener, int viewType) {
        this.viewType = viewType;
        this.items = data;
        this.listener = listener;
    }

    public RoutePlanAdapter(TripListCallback listener, List items) {
        this.viewType = 2;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Uses the field and ignores the viewType parameter from RecyclerView.
        switch (this.viewType) {
            case 0: {
                View v = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.item_saved_places, parent, false);
                return new SavedPlaceViewHolder(v);
            }
            case 2: {
                View v = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.routes_list_layout, parent, false);
                return new RouteCardViewHolder(v);
            }
            case 1: {
                View v = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.places_list_layout, parent, false);
                RouteViewHolder holder = new RouteViewHolder(v);
                holder.subtitle = v.findViewById(R.id.tv_start_loc);
                holder.title = v.findViewById(R.id.tv_start_loc_address);
                holder.distance = v.findViewById(R.id.tv_showMap);
                holder.container = v.findViewById(R.id.clPlaces);
                holder.icon = v.findViewById(R.id.iv_place_menu);
                return holder;
            }
            default: {
                // Inflates the same layout as case 0 but wraps it in a different
                // SavedPlaceViewHolder class, whose fields are named placeName, placeSign,
                // placeListLayout and menuIconLayout.
                View v = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.item_saved_places, parent, false);
                return new com.torvirel.cv.consignmentmanagement.owner.adapter.SavedPlaceViewHolder(v);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                SavedPlaceViewHolder holder = (SavedPlaceViewHolder) viewHolder;
                String title = ((DateList) items.get(position)).getLocationName();
                holder.name.setText(title);
                String address = ((DateList) items.get(position)).getPointsName();
                holder.address.setText(address);
                // Matches a title equal to "home" in any case, or containing "home" or "Home": "My
                // Home" matches, "MY HOME" does not. Neither branch sets a default image, so other
                // titles keep whatever image the view already has.
                if ("home".equalsIgnoreCase(title) || title.contains("home") || title.contains("Home")) {
                    holder.sign.setImageResource(R.drawable.ic_place_home);
                } else if ("office".equalsIgnoreCase(title) || title.contains("office") || title.contains("Office")) {
                    holder.sign.setImageResource(R.drawable.ic_place_office);
                }
                holder.address.setTextColor(Color.parseColor("#757575"));
                // Code 0 sends the whole DateList to onDateSelected; code 1 sends only the
                // position to onPositionChanged.
                holder.placeList.setOnClickListener(new SavedPlaceClickListener(this, position, 0));
                holder.menuIcon.setOnClickListener(new SavedPlaceClickListener(this, position, 1));
                break;
            }
            case 1: {
                RouteViewHolder holder = (RouteViewHolder) viewHolder;
                // The location name goes to subtitle (tv_start_loc) and the points name to title
                // (tv_start_loc_address), matching the lookups in onCreateViewHolder.
                holder.subtitle.setText(((DateList) items.get(position)).getLocationName());
                String address = ((DateList) items.get(position)).getPointsName();
                holder.title.setText(address);
                holder.distance.setOnClickListener(new RouteItemClickListener(this, position, 0));
                holder.container.setOnClickListener(new RouteItemClickListener(this, position, 1));
                holder.icon.setOnClickListener(new RouteItemClickListener(this, position, 2));
                break;
            }
            case 2: {
                RouteCardViewHolder holder = (RouteCardViewHolder) viewHolder;
                // A text that does not parse throws NumberFormatException. Traces: 12.7 shows "12
                // km", 0.45 shows "450 m", 0 shows "0 km", and a negative value matches no branch
                // and shows an empty string.
                double distance = Double.parseDouble(((DateList) items.get(position)).getActualDistance());
                String actualDistance = "";
                if (distance >= 1)
                    actualDistance = ((int) distance) + " km";
                else if (distance < 1 && distance > 0)
                    actualDistance = ((int) (distance * 1000)) + " m";
                else if (distance == 0)
                    actualDistance = ((int) distance) + " km";
                holder.distanceText.setText(actualDistance);
                // Both strings are lists split on "@": the first segment is the start, the last is
                // the end, and any segments between are pit stops. String.split drops trailing
                // empty segments, so "A@" gives one element.
                String[] addresses = ((DateList) items.get(position)).getPointsName().split("@");
                String[] tripNames = ((DateList) items.get(position)).getTripName().split("@");
                String sourceLocId = "", destinationLocId = "";
                // With a single segment, both ids stay empty and the row shows " - ".
                if (tripNames.length > 1) {
                    if (!TextUtils.isEmpty(tripNames[0]))
                        sourceLocId = tripNames[0];
                    else
                        sourceLocId = "";

                    if (!TextUtils.isEmpty(tripNames[tripNames.length - 1]))
                        destinationLocId = tripNames[tripNames.length - 1];
                    else
                        destinationLocId = "";
                }

                String locationId = sourceLocId + " - " + destinationLocId;
                holder.sourceDestText.setText(locationId);
                // With fewer than two address segments, the address views are not set here and
                // keep their earlier text.
                if (addresses.length > 1) {
                    if (!TextUtils.isEmpty(addresses[0]))
                        holder.startAddressText.setText(addresses[0]);
                    else
                        holder.startAddressText.setText("");
                    if (!TextUtils.isEmpty(addresses[addresses.length - 1]))
                        holder.endAddressText.setText(addresses[addresses.length - 1]);
                    else
                        holder.endAddressText.setText("");
                }
                // Both lists need at least three segments. The count comes from tripNames alone:
                // "A@B@C@D" shows "with 2 pit stop".
                if (tripNames.length > 2 && addresses.length > 2) {
                    holder.lineView.setVisibility(View.GONE);
                    holder.pitStopLine.setVisibility(View.VISIBLE);
                    holder.pitStopLineTwo.setVisibility(View.VISIBLE);
                    holder.pitStopIcon.setVisibility(View.VISIBLE);
                    holder.pitStopsText.setVisibility(View.VISIBLE);
                    String text = "with " + (tripNames.length - 2) + " pit stop";
                    holder.pitStopsText.setText(text);
                } else {
                    holder.lineView.setVisibility(View.VISIBLE);
                    holder.pitStopLine.setVisibility(View.GONE);
                    holder.pitStopLineTwo.setVisibility(View.GONE);
                    holder.pitStopIcon.setVisibility(View.GONE);
                    holder.pitStopsText.setVisibility(View.GONE);
                }
                // Codes 0, 1 and 2 tell RouteActionClickListener which view was tapped.
                holder.viewRouteText.setOnClickListener(new RouteActionClickListener(this, position, 0));
                holder.routeLayout.setOnClickListener(new RouteActionClickListener(this, position, 1));
                holder.menuIcon.setOnClickListener(new RouteActionClickListener(this, position, 2));
                break;
            }
            default: {
                com.torvirel.cv.consignmentmanagement.owner.adapter.SavedPlaceViewHolder holder = (com.torvirel.cv.consignmentmanagement.owner.adapter.SavedPlaceViewHolder) viewHolder;
                String title = ((DateList) items.get(position)).getLocationName();
                // The menu icon is hidden, but menuIconLayout below still gets a click listener
                // with code 1.
                holder.menuIcon.setVisibility(View.GONE);
                holder.placeName.setText(title);
                String address = ((DateList) items.get(position)).getPointsName();
                holder.address.setText(address);
                if ("home".equalsIgnoreCase(title) || title.contains("home") || title.contains("Home")) {
                    holder.placeSign.setImageResource(R.drawable.ic_place_home);
                } else if ("office".equalsIgnoreCase(title) || title.contains("office") || title.contains("Office")) {
                    holder.placeSign.setImageResource(R.drawable.ic_place_office);
                }
                holder.address.setTextColor(Color.parseColor("#757575"));
                holder.placeListLayout.setOnClickListener(new DateListClickListener(this, position, 0));
                holder.menuIconLayout.setOnClickListener(new DateListClickListener(this, position, 1));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Every branch returns the same count.
        switch (this.viewType) {
            case 0:
            case 1:
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

}

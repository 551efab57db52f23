/*
 * Shows one suggested route's start and end names and addresses, and on a tap opens the route
 * add/edit screen for it. The adapter's source must be a RouteOptionListBottomSheetFragment, and
 * its items must be a List of Datum. The tapped Datum is sent as the edit_save_route_parcel extra,
 * together with the fragment's uniqueKey as vin, page "add" and from "bottom".
 */
package com.torvirel.adrenox.routedeviation.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.routedeviation.activities.RouteDeviationConfigurationAddAndEditActivity;
import com.torvirel.adrenox.routedeviation.fragment.RouteOptionListBottomSheetFragment;
import com.torvirel.adrenox.routedeviation.model.Datum;
import com.torvirel.bluesensepluscv.R;

import java.util.List;

public final class RouteOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView startNameText;
    public final TextView startAddressText;
    public final TextView endNameText;
    public final TextView endAddressText;
    public final MultiViewTypeAdapter adapter;

    public RouteOptionViewHolder(MultiViewTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        startNameText = (TextView) view.findViewById(R.id.tv_route_start_loc_name);
        startAddressText = (TextView) view.findViewById(R.id.tv_route_start_loc_address);
        endNameText = (TextView) view.findViewById(R.id.tv_route_end_loc_name);
        endAddressText = (TextView) view.findViewById(R.id.tv_route_end_loc_address);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View it) {

        MultiViewTypeAdapter a = this.adapter;
        RouteOptionListBottomSheetFragment fragment = (RouteOptionListBottomSheetFragment) a.source;
        // The position is read when the tap happens, so it follows moves made after the row was
        // bound.
        Datum datum = (Datum) ((List) a.items).get(this.getAdapterPosition());
        Intent intent = new Intent(fragment.getActivity(), RouteDeviationConfigurationAddAndEditActivity.class);
        intent.putExtra("edit_save_route_parcel", datum);
        intent.putExtra("vin", fragment.uniqueKey);
        intent.putExtra("page", "add");
        intent.putExtra("from", "bottom");
        fragment.startActivity(intent);
        // The sheet is hidden only after startActivity, so it closes behind the screen that was
        // just launched.
        fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}

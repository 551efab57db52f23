/*
 * Caches every view of one route card at construction, so binding code can fill the route name,
 * the start and end addresses, the distance and the pit-stop section without repeated lookups.
 */
package com.torvirel.adrenox.routeandplace.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class RouteCardViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout routeLayout;
    public final TextView sourceDestText;
    public final TextView startAddressText;
    public final TextView distanceText;
    public final View lineView;
    public final View pitStopLine;
    public final View pitStopLineTwo;
    public final ImageView pitStopIcon;
    public final TextView pitStopsText;
    public final TextView endAddressText;
    public final TextView viewRouteText;
    public final ImageView menuIcon;

    public RouteCardViewHolder(View itemView) {
        super(itemView);
        // The inflated layout must contain each of these ids, because findViewById returns null
        // for an absent id, and each cast assumes the view has the declared widget type.
        this.routeLayout = (ConstraintLayout) itemView.findViewById(R.id.clRoutes);
        this.sourceDestText = (TextView) itemView.findViewById(R.id.tvSourceDestLoc);
        this.startAddressText = (TextView) itemView.findViewById(R.id.tv_start_loc_address);
        this.distanceText = (TextView) itemView.findViewById(R.id.tv_km);
        this.lineView = itemView.findViewById(R.id.viewLine);
        this.pitStopLine = itemView.findViewById(R.id.viewLinePit);
        this.pitStopLineTwo = itemView.findViewById(R.id.viewLinePit2);
        this.pitStopIcon = (ImageView) itemView.findViewById(R.id.ivPitStop);
        this.pitStopsText = (TextView) itemView.findViewById(R.id.tvPitStops);
        this.endAddressText = (TextView) itemView.findViewById(R.id.tv_end_loc_address);
        this.viewRouteText = (TextView) itemView.findViewById(R.id.tv_viewRoute);
        this.menuIcon = (ImageView) itemView.findViewById(R.id.iv_route_menu);
    }
}

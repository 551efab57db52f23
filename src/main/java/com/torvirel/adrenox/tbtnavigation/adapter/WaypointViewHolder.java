/*
 * Row holder for a route form that looks up editable names and address texts for a start, a middle
 * and an end waypoint.
 */
package com.torvirel.adrenox.tbtnavigation.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class WaypointViewHolder extends RecyclerView.ViewHolder {

    /**
     * Name fields are EditTexts so they can take typed input, while the address fields are plain
     * TextViews.
     */
    public final EditText startPointName;
    public final EditText endPointName;
    public final EditText middlePointName;
    public final TextView startAddress;
    public final TextView endAddress;
    public final TextView middleAddress;

    /**
     * All views are found by id in the one row passed in, and any id missing from that layout
     * leaves its field null.
     */
    public WaypointViewHolder(View itemView) {
        super(itemView);
        ImageView addWayPoint = itemView.findViewById(R.id.ivAddWayPoint);
        startPointName = itemView.findViewById(R.id.tvStartPointName);
        startAddress = itemView.findViewById(R.id.tvStartAddress);
        endPointName = itemView.findViewById(R.id.tvEndPointName);
        endAddress = itemView.findViewById(R.id.tvEndPointAddress);
        middlePointName = itemView.findViewById(R.id.tvMiddlePointName);
        middleAddress = itemView.findViewById(R.id.tvMiddleAddress);
        ImageView deleteMiddleWaypoint = itemView.findViewById(R.id.ivMiddleWayPointDelete);

    }

}

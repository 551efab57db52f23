/*
 * Holds the views of one route row and reports taps on the whole row. A tap takes the row's item
 * from the List in adapter.extra at getAdapterPosition(). It then passes that item, with the
 * action code R.id.device_list, to the ReadyListener held in adapter.items.
 */
package com.torvirel.adrenox.routedeviation.adapters;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.common.interfaces.ReadyListener;
import com.torvirel.bluesensepluscv.R;

import java.util.List;

public final class RouteDeviationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView nameText;
    public final TextView distanceText;
    public final TextView sourceText;
    public final TextView viewRouteText;
    public final TextView navigateText;
    public final TextView homeText;
    public final Switch enableSwitch;
    public final MultiViewAdapter adapter;

    public RouteDeviationViewHolder(MultiViewAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View root = this.itemView;
        this.enableSwitch = root.findViewById(R.id.switch_enable);
        this.distanceText = (TextView)root.findViewById(R.id.tv_route_distance);
        this.nameText = (TextView)root.findViewById(R.id.tv_route_name);
        this.homeText = (TextView)root.findViewById(R.id.textView_home);
        this.sourceText = (TextView)root.findViewById(R.id.textView_source);
        this.viewRouteText = (TextView)root.findViewById(R.id.tv_view_route);
        this.navigateText = (TextView)root.findViewById(R.id.tv_navigate);
        // Only the row root gets this listener here; the child labels and the switch are not wired
        // in this class.
        itemView.setOnClickListener(this);
    }

    public void onClick(View it) {

        ReadyListener listener = (ReadyListener) this.adapter.items;
        // The row must still be bound when tapped. During removal getAdapterPosition() returns
        // NO_POSITION (-1), which is not a valid list index. adapter.extra must hold a List in
        // adapter order.
        Object item = ((List)this.adapter.extra).get(this.getAdapterPosition());
        listener.onItemAction(R.id.device_list, item);
    }
}

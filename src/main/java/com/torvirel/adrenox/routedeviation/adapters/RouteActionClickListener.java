/*
 * Click listener for a route row's two actions. Type 0 reports R.id.tv_view_route and every other
 * type reports R.id.tv_navigate, each along with the row's Datum, to the ReadyListener held in
 * adapter.items.
 */
package com.torvirel.adrenox.routedeviation.adapters;

import android.view.View;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.common.interfaces.ReadyListener;
import com.torvirel.adrenox.routedeviation.model.Datum;
import com.torvirel.bluesensepluscv.R;

public final class RouteActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 means view route, and anything else means navigate.
     */
    public final int type;
    public final Datum datum;
    public final MultiViewAdapter adapter;


    public RouteActionClickListener(MultiViewAdapter adapter, Datum datum, int type) {
        this.type = type;
        this.adapter = adapter;
        this.datum = datum;

    }


    public void onClick(View it) {

        switch (this.type) {
            case 0:
                // adapter.items must hold the listing screen itself, or this cast throws
                // ClassCastException.
                ReadyListener viewRouteListener = (ReadyListener) this.adapter.items;
                // The clicked view's id is passed as the action code so the listener can tell the
                // two actions apart.
                viewRouteListener.onItemAction(R.id.tv_view_route, this.datum);
                break;
            default:
                ReadyListener navigateListener = (ReadyListener) this.adapter.items;
                navigateListener.onItemAction(R.id.tv_navigate, this.datum);
                break;
        }

    }
}

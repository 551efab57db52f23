/*
 * Looks up the views of one geofence row and connects its inputs back to the owning adapter. A tap
 * on the foreground layout runs action 0 (edit), a tap on the add-vehicles text runs action 1, and
 * switch changes go to GeofenceSwitchListener with type 0.
 */
package com.torvirel.adrenox.geofence.adapter;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class GeofenceViewHolder extends RecyclerView.ViewHolder {
    public final TextView addVehiclesView;
    public final GeofenceAdapter adapter;
    public final TextView entryExitView;
    public final Switch geofenceSwitch;
    public final TextView lengthView;
    public final TextView nameView;

    public GeofenceViewHolder(GeofenceAdapter geofenceAdapter, View view) {
        super(view);
        // Kept so the listeners can reach the adapter's list, activity and request state.
        this.adapter = geofenceAdapter;
        this.geofenceSwitch = (Switch) view.findViewById(R.id.switch_geofence_listitem);
        this.nameView = (TextView) view.findViewById(R.id.name);
        this.lengthView = (TextView) view.findViewById(R.id.length);
        this.entryExitView = (TextView) view.findViewById(R.id.tvEntryExit);
        TextView textView = (TextView) view.findViewById(R.id.lengthRadius);
        this.addVehiclesView = (TextView) view.findViewById(R.id.tv_add_vehicles);
        ((ConstraintLayout) view.findViewById(R.id.view_foreground)).setOnClickListener(new GeofenceRowClickListener(this, 0));
        this.addVehiclesView.setOnClickListener(new GeofenceRowClickListener(this, 1));
        // Registered once per holder; a later bind only changes the checked state, which this
        // listener filters by whether the switch is pressed.
        this.geofenceSwitch.setOnCheckedChangeListener(new GeofenceSwitchListener(this, 0));
    }
}

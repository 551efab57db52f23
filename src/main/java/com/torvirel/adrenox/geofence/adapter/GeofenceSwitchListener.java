/*
 * Reacts to a switch change in a geofence row or a time-fence row. Type 0 treats the holder as a
 * GeofenceViewHolder and starts the enable request through GeofenceAdapter.setGeofenceEnabled. Any
 * other type treats the holder as a TimeFenceViewHolder and reports the change to
 * TimeFenceListActivity. The holder's class must match the type it was given, or the cast fails.
 */
package com.torvirel.adrenox.geofence.adapter;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.timefence.activites.TimeFenceListActivity;
import com.torvirel.adrenox.timefence.adapter.TimeFenceViewHolder;

public final class GeofenceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;

    public GeofenceSwitchListener(RecyclerView.ViewHolder holder, int i) {
        this.type = i;
        this.holder = holder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                GeofenceViewHolder holder = (GeofenceViewHolder) this.holder;
                // Only react to changes made by the user, not by binding
                if (holder.geofenceSwitch.isPressed()) {
                    // The two branches differ only in the boolean: pendingEnable is set before the
                    // request so onEnableSuccess can apply it, and the location id comes from the
                    // item at the holder's view type, which equals its position.
                    if (compoundButton.isChecked()) {
                        holder.adapter.pendingEnable = true;
                        holder.adapter.geofences.get(holder.getItemViewType()).getLocationId();
                        holder.getItemViewType();
                        GeofenceAdapter.setGeofenceEnabled(holder.adapter, true, holder.adapter.geofences.get(holder.getItemViewType()).getLocationId());
                    } else {
                        holder.adapter.pendingEnable = false;
                        holder.adapter.geofences.get(holder.getItemViewType()).getLocationId();
                        holder.getItemViewType();
                        GeofenceAdapter.setGeofenceEnabled(holder.adapter, false, holder.adapter.geofences.get(holder.getItemViewType()).getLocationId());
                    }
                    // Records the row for onEnableSuccess, which updates the list entry at this
                    // index.
                    holder.adapter.position = holder.getItemViewType();
                    return;
                }
                return;
            default:
                TimeFenceViewHolder holder2 = (TimeFenceViewHolder) this.holder;
                if (holder2.enableSwitch.isPressed()) {
                    if (compoundButton.isChecked()) {
                        // The time-fence adapter keeps the new state in lastEnabled, and the
                        // activity receives the adapter position with the checked state; the
                        // adapter's listener must be a TimeFenceListActivity.
                        holder2.fenceAdapter.lastEnabled = true;
                        ((TimeFenceListActivity) holder2.fenceAdapter.listener).updateTimeFenceEnabled(holder2.getAdapterPosition(), compoundButton.isChecked());
                        return;
                    }
                    holder2.fenceAdapter.lastEnabled = false;
                    ((TimeFenceListActivity) holder2.fenceAdapter.listener).updateTimeFenceEnabled(holder2.getAdapterPosition(), compoundButton.isChecked());
                    return;
                }
                return;
        }
    }
}

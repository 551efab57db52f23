/*
 * Holds a vehicle row with registration and name text, plus the adapter it belongs to. Taps on the
 * add view go to a DispatchingClickListener built with this holder and selector 8.
 */
package com.torvirel.cv.alerts.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.smarthome.adapters.DispatchingClickListener;
import com.torvirel.bluesensepluscv.R;

public final class VehicleAlertViewHolder extends RecyclerView.ViewHolder {
    public final TextView regNoView;
    public final TextView nameView;
    public final MultiViewAdapter adapter;

    public VehicleAlertViewHolder(MultiViewAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.regNoView = view.findViewById(R.id.tvVehRegNo);
        this.nameView = view.findViewById(R.id.tvVehName);
        ((TextView) view.findViewById(R.id.tvADD)).setOnClickListener(new DispatchingClickListener(this, 8));
    }
}

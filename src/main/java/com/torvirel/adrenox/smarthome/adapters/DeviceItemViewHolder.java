/*
 * Binds a device list row to its name text and check icon. Taps on the whole row go to a
 * DispatchingClickListener built with this holder and 0; VendorDeviceViewHolder uses the same
 * class with 1.
 */
package com.torvirel.adrenox.smarthome.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.bluesensepluscv.R;

public final class DeviceItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView deviceName;
    public final ImageView checkIcon;
    public final SharedListAdapter adapter;

    public DeviceItemViewHolder(@NonNull SharedListAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.checkIcon = itemView.findViewById(R.id.imageview_next);
        this.deviceName = itemView.findViewById(R.id.smth_device_item);
        itemView.setOnClickListener(new DispatchingClickListener(this,0));
    }

}

/*
 * Binds a vendor device row to its name text and selection tick image. Taps on the whole row go to
 * a DispatchingClickListener built with this holder and 1; DeviceItemViewHolder uses the same
 * class with 0.
 */
package com.torvirel.adrenox.smarthome.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter;
import com.torvirel.bluesensepluscv.R;

public final class VendorDeviceViewHolder extends RecyclerView.ViewHolder  {

    public final TextView tvDeviceName;
    public final ImageView viewTicked;
    public final DialogMultiListAdapter dialog;

    public VendorDeviceViewHolder(@NonNull DialogMultiListAdapter dialog, @NonNull View itemView) {
        super(itemView);
        this.dialog = dialog;
        this.viewTicked = itemView.findViewById(R.id.image_select);
        this.tvDeviceName = itemView.findViewById(R.id.tv_vendor_device_name);
        itemView.setOnClickListener(new DispatchingClickListener(this,1));
    }

}

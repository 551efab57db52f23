/*
 * Binds a smart device row to its icon, name text and toggle switch. Every checked change of the
 * switch goes to a CheckedChangeDispatcher built with this holder and 7.
 */
package com.torvirel.adrenox.smarthome.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.bluesensepluscv.R;

public final class SmartDeviceViewHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;
    public final TextView nameText;
    public final SwitchCompat toggle;
    public final MultiViewAdapter adapter;

    public SmartDeviceViewHolder(@NonNull MultiViewAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.icon = itemView.findViewById(R.id.img_smartdevices);
        this.nameText = itemView.findViewById(R.id.txt_smartdevicename);
        // The listener is attached once here, so setting the switch's checked state while binding
        // also fires it whenever the state actually changes.
        this.toggle = itemView.findViewById(R.id.switch_smtdevice);

        // Toggle changes are handled by a shared listener
        this.toggle.setOnCheckedChangeListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.CheckedChangeDispatcher(this, 7));
    }
}

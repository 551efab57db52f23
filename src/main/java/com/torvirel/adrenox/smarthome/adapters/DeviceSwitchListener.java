/*
 * Reacts to a home configuration row's enable switch. It updates the row's device count text and
 * the visibility of the home label, then tells the callback held in the dialog's secondaryItems
 * field which position changed and whether it was enabled or disabled.
 */
package com.torvirel.adrenox.smarthome.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.cashfree.pg.ui.hidden.checkout.dialog.DialogMultiListAdapter;
import com.torvirel.adrenox.smarthome.interfaces.SmartHomeConfigCallback;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;
import com.torvirel.bluesensepluscv.R;

public final class DeviceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogMultiListAdapter dialog;
    public final HomeConfigViewHolder viewHolder;
    public final SmartHomeConfigurationData configData;
    public final int position;

    public DeviceSwitchListener(DialogMultiListAdapter dialog, HomeConfigViewHolder
            viewHolder, SmartHomeConfigurationData configData, int position) {
        this.dialog = dialog;
        this.viewHolder = viewHolder;
        this.configData = configData;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // dialog.host must be an Activity, or this cast throws.
        Context context = (Activity) this.dialog.host;
        // For example, with 3 configured devices and the switch on, the text becomes 3, a space,
        // and the devices string.
        this.viewHolder.devicesText.setText(isChecked
                ? this.configData.getConfiguredDevices().size() + " " + context.getString(R.string.devices)
                : "Devices Disabled");
        this.viewHolder.homeText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // The callback is kept in secondaryItems; when it is null the views still update, but no
        // one is notified.
        SmartHomeConfigCallback listener = (SmartHomeConfigCallback) this.dialog.secondaryItems;
        if (listener != null) {
            if (isChecked) {
                listener.onResultReceived(this.position, context.getString(R.string.isenable));
            } else {
                listener.onResultReceived(this.position, context.getString(R.string.isdisable));
            }
        }
    }
}

/*
 * Handles clicks on a configuration row's button for the device fleet adapter, in one of two modes
 * chosen by which constructor is used. Mode 0 toggles the row's entry action between the
 * lower-case on and off strings and restyles the button to the opposite state. Mode 1 needs a
 * listener on the adapter and a device id on the adapter's first item. It then saves the row
 * position in the shared SmartHomeSelection instance and reports the configuration, using the
 * smart home id read from the cached alert repository data. Without a device id it shows a
 * not-paired toast.
 */
package com.torvirel.adrenox.smarthome.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.smarthome.interfaces.SmartHomeConfigCallback;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationData;
import com.torvirel.adrenox.smarthome.model.SmartHomeConfigurationResponse;
import com.torvirel.bluesensepluscv.R;

public final class DeviceActionClickListener implements View.OnClickListener {
    /**
     * The row's data: mode 0 writes its entry action, and mode 1 passes it to the callback.
     */
    public final SmartHomeConfigurationData configData;
    public final HomeDeviceFleetAdapter holder;
    public final ConfigViewHolder actionButtonHolder;
    /**
     * Set to 0 or 1 by the constructor; any value other than 0 falls to the default branch.
     */
    public final int mode;

    /**
     * Builds a mode 0 listener; only the order of the last two parameters tells it apart from the
     * other constructor.
     */
    public DeviceActionClickListener(HomeDeviceFleetAdapter holder, SmartHomeConfigurationData configData,
                              ConfigViewHolder actionButtonHolder) {
        this.mode = 0;
        this.holder = holder;

        this.configData = configData;

        this.actionButtonHolder = actionButtonHolder;
    }

    /**
     * Builds a mode 1 listener, which reports the configuration instead of toggling.
     */
    public DeviceActionClickListener(HomeDeviceFleetAdapter holder, ConfigViewHolder actionButtonHolder,
                              SmartHomeConfigurationData configData) {
        this.mode = 1;
        this.holder = holder;

        this.actionButtonHolder = actionButtonHolder;
        this.configData = configData;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // Flip the entry action and restyle the button to match
                Button actionButton = this.actionButtonHolder.actionButton;
                CharSequence text = actionButton.getText();
                Context context = this.holder.mContext;
                // The text is compared before anything changes: a button showing off sets the
                // action to on_small, and any other text sets off_small.
                String entryAction = context.getString(text.equals(context.getString(R.string.off)) ? R.string.on_small
                        : R.string.off_small);
                this.configData.setOnEntryAction(entryAction);
                // These three checks still see the old text until the final setText, so they
                // agree. For example, with off shown, the button gets the on background, the on
                // colour and then the on text.
                actionButton.setBackgroundResource(actionButton.getText().equals(context.getString(R.string.off))
                        ? R.drawable.rounded_on_button : R.drawable.rounded_off_button);
                actionButton.setTextColor(ContextCompat.getColor(context,
                        actionButton.getText().equals(context.getString(R.string.off)) ? R.color.colorButtonOn
                        : R.color.colorButtonOff));
                actionButton.setText(actionButton.getText().equals(context.getString(R.string.off))
                        ? context.getString(R.string.on) : context.getString(R.string.off));
                return;
            }
            default: {
                if (this.holder.listener != null) {
                    // Pairing is judged from the device id on the adapter's first item, not on
                    // this row.
                    if (((SmartHomeConfigurationData) this.holder.items.get(0)).getDeviceId() != null) {
                        // Stored before the callback fires, so the value is already in place while
                        // the callback runs.
                        androidx.constraintlayout.widget.SmartHomeSelection.getInstance().configuredPosition = this.actionButtonHolder.getAdapterPosition();
                        ((SmartHomeConfigCallback) this.holder.listener).onDeviceConfigured(((SmartHomeConfigurationData) ((SmartHomeConfigurationResponse) AlertRepository.getCachedInstance().liveData
                                .getValue()).getDataModel().get(this.holder.imageType)).getSmartHomeId().toString(), this.configData);
                    } else {
                        Context context = this.holder.mContext;
                        Toast.makeText(context, context.getString(R.string.not_paired), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
        }
    }
}

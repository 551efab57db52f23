/*
 * Handles clicks on an action row's button for the device fleet adapter, in the mode passed to the
 * constructor. Mode 0 toggles the row's exit action and restyles the button, but only when the
 * adapter has a listener. Any other mode runs the same pairing check as DeviceActionClickListener.
 * With a device id on the adapter's first item, it stores the row position in SmartHomeSelection
 * and reports the configuration with the smart home id from the cached alert data; otherwise it
 * shows a not-paired toast.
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

public final class DeviceToggleClickListener implements View.OnClickListener {

    public final ActionViewHolder viewHolder;
    public final SmartHomeConfigurationData configData;
    public final HomeDeviceFleetAdapter holder;
    /**
     * 0 selects the exit-action toggle; every other value takes the configuration path.
     */
    public final int mode;

    public DeviceToggleClickListener(HomeDeviceFleetAdapter holder, ActionViewHolder viewHolder,
                              SmartHomeConfigurationData configData,int mode) {
        this.holder = holder;
        this.viewHolder = viewHolder;
        this.configData = configData;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                if (this.holder.listener != null) {
                    // Flip the exit action and restyle the button to match
                    Button actionButton = this.viewHolder.actionButton;
                    // The exit action must not be null here, since equals is called on it.
                    String onExitAction = this.configData.getOnExitAction();
                    Context context = this.holder.mContext;
                    // All four checks read the exit action before the last step changes it. If it
                    // equals off_small, the button gets the on style and on text and the action
                    // becomes "On"; otherwise the button turns off and the action becomes
                    // off_small.
                    actionButton.setBackgroundResource(onExitAction.equals(context.getString(R.string.off_small))
                            ? R.drawable.rounded_on_button : R.drawable.rounded_off_button);
                    int color = ContextCompat.getColor(context,
                            this.configData.getOnExitAction().equals(context.getString(R.string.off_small)) ? R.color.colorButtonOn
                            : R.color.colorButtonOff);
                    actionButton.setTextColor(color);
                    actionButton.setText(context.getString(this.configData.getOnExitAction().equals(context.getString(R.string.off_small))
                            ? R.string.on : R.string.off));
                    this.configData.setOnExitAction(this.configData.getOnExitAction().equals(context.getString(R.string.off_small))
                            ? "On" : context.getString(R.string.off_small));
                }
                return;
            }
            default: {
                if (this.holder.listener != null) {
                    // Pairing is judged from the first item's device id, not from this row's.
                    if (((SmartHomeConfigurationData) this.holder.items.get(0)).getDeviceId() != null) {
                        // Stored before the callback, so the position is in place while the
                        // callback runs.
                        androidx.constraintlayout.widget.SmartHomeSelection.getInstance().configuredPosition = this.viewHolder.getAdapterPosition();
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

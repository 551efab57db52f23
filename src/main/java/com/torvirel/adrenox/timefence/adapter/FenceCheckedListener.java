/*
 * Reacts to an enable switch being toggled in one of three alert lists and reports the new state
 * through an AlertSaveCallback. listenerType picks the pairing: 0 casts to AlertViewHolder and
 * MultiViewAdapter, 1 to AlertConfigViewHolder and SharedListAdapter, and any other value to
 * AlertSwitchViewHolder and SharedListAdapter. A wrong pairing throws ClassCastException, because
 * those casts sit outside the try blocks. Each branch drops changes made while the switch is not
 * pressed, then reads the row's item at the stored position and calls onAlertSaved with 1 for on
 * or 0 for off.
 */
package com.torvirel.adrenox.timefence.adapter;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.alerts.interfaces.AlertSaveCallback;
import com.torvirel.adrenox.alerts.response.AlertSetting;
import com.torvirel.cv.alerts.adapters.AlertConfigViewHolder;
import com.torvirel.cv.alerts.adapters.AlertSwitchViewHolder;
import com.torvirel.cv.alerts.responses.VinObject;
import com.torvirel.cv.common.responses.models.CVAlertListData;

import java.util.List;

public final class FenceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which adapter and view holder pair this listener serves
    public final int listenerType;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Fixed when the listener is built; every branch indexes its list with this value, not with
     * the holder's current adapter position.
     */
    public final int position;

    /**
     * The argument order (position, type, adapter, holder) differs from the field order.
     */
    public FenceCheckedListener(int position, int listenerType, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder) {
        this.listenerType = listenerType;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.listenerType) {
            case 0:
                AlertViewHolder alertViewHolder = (AlertViewHolder) this.holder;
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) this.adapter;
                try {
                    // A change made from code, for instance setChecked while a row is bound,
                    // normally happens while the switch is not pressed, so only a user's toggle
                    // gets through and rebinding does not resend the state.
                    if (!alertViewHolder.alertSwitch.isPressed()) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // Here items holds AlertSetting rows and the adapter's extra field is the
                    // callback; the first argument is an empty string and the threshold comes from
                    // the row.
                    List alerts = (List) multiViewAdapter.items;
                    int position = this.position;
                    if (z) {
                        ((AlertSaveCallback) multiViewAdapter.extra).onAlertSaved("", 1, ((AlertSetting) alerts.get(position)).getAlertType(), ((AlertSetting) alerts.get(position)).getAlertThreshold(), position);
                        return;
                    } else {
                        ((AlertSaveCallback) multiViewAdapter.extra).onAlertSaved("", 0, ((AlertSetting) alerts.get(position)).getAlertType(), ((AlertSetting) alerts.get(position)).getAlertThreshold(), position);
                        return;
                    }
                } catch (Exception e) {
                    // An index past the list end or a wrong element type lands here; the switch
                    // keeps its new position even though nothing was reported.
                    e.printStackTrace();
                    return;
                }
            case 1:
                AlertConfigViewHolder alertConfigViewHolder = (AlertConfigViewHolder) this.holder;
                SharedListAdapter vinAdapter = (SharedListAdapter) this.adapter;
                try {
                    if (!alertConfigViewHolder.enableSwitch.isPressed()) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // The reported values are read from the getSource list at position, and the
                    // callback is the adapter's label.
                    List vinsToMatch = (List) vinAdapter.getItems();
                    List vins = (List) vinAdapter.getSource();
                    int position = this.position;
                    if (vinsToMatch != null && vinsToMatch.size() > 0) {
                        for (int index = 0; index < vinsToMatch.size(); index++) {
                            ((VinObject) vinsToMatch.get(index)).getRegNumber().equalsIgnoreCase(((VinObject) vins.get(position)).getRegNumber());
                        }
                    }
                    if (z) {
                        AlertSaveCallback alertSaveCallback = (AlertSaveCallback) vinAdapter.getLabel();
                        String encryptVin = ((VinObject) vins.get(position)).getEncryptVin();
                        int alertId = ((VinObject) vins.get(position)).getAlertId();
                        // A null threshold is sent as 0; a stored threshold of 15 goes out as 15
                        // through intValue.
                        int threshold = ((VinObject) vins.get(position)).getAlertThreshold() != null ? ((VinObject) vins.get(position)).getAlertThreshold().intValue() : 0;
                        alertSaveCallback.onAlertSaved(encryptVin, 1, alertId, threshold, position);
                        return;
                    } else {
                        AlertSaveCallback alertSaveCallback = (AlertSaveCallback) vinAdapter.getLabel();
                        String encryptVin = ((VinObject) vins.get(position)).getEncryptVin();
                        int alertId = ((VinObject) vins.get(position)).getAlertId();
                        int threshold = ((VinObject) vins.get(position)).getAlertThreshold() != null ? ((VinObject) vins.get(position)).getAlertThreshold().intValue() : 0;
                        alertSaveCallback.onAlertSaved(encryptVin, 0, alertId, threshold, position);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Reached for every listenerType other than 0 and 1.
                AlertSwitchViewHolder alertSwitchViewHolder = (AlertSwitchViewHolder) this.holder;
                SharedListAdapter alertListAdapter = (SharedListAdapter) this.adapter;
                try {
                    if (!alertSwitchViewHolder.switchView.isPressed()) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    int position = this.position;
                    // Here the adapter's context is the callback and items are CVAlertListData;
                    // the first argument is empty and the threshold is always 0.
                    List alertList = (List) alertListAdapter.getItems();
                    if (z) {
                        ((AlertSaveCallback) alertListAdapter.getContext()).onAlertSaved("", 1, ((CVAlertListData) alertList.get(position)).getAlertId(), 0, position);
                        return;
                    } else {
                        ((AlertSaveCallback) alertListAdapter.getContext()).onAlertSaved("", 0, ((CVAlertListData) alertList.get(position)).getAlertId(), 0, position);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}

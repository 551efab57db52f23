/*
 * Binds one vehicle row of the alert configuration list, and opens the configuration dialog of the
 * owning activity when the row's value is tapped while its switch is on. The row's data come from
 * the VinObject at the holder's adapter position in dataSource's source list. Before the dialog
 * opens, the callback is cast to CVOwnerAlertConfigActivity and its encryptedVin field is set.
 */
package com.torvirel.cv.alerts.adapters;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerts.activities.CVOwnerAlertConfigActivity;
import com.torvirel.cv.alerts.callbacks.AlertConfigCallback;
import com.torvirel.cv.alerts.responses.VinObject;

import java.util.List;

public final class AlertConfigViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AlertConfigCallback callback;
    public final SharedListAdapter dataSource;
    public final Switch enableSwitch;
    public final TextView driverView;
    public final TextView fuelView;
    public final TextView managerView;
    public final TextView nameView;
    public final TextView regNoView;
    public final TextView unitView;
    public final TextView valueView;

    /**
     * The view must contain every id looked up here, and only valueView gets a click listener, so
     * taps elsewhere in the row, including on the switch, never reach onClick.
     */
    public AlertConfigViewHolder(SharedListAdapter dataSource, View view, AlertConfigCallback alertConfigCallback) {
        super(view);
        this.dataSource = dataSource;
        this.callback = alertConfigCallback;
        this.regNoView = view.findViewById(R.id.cv_ac_vehicle_reg_no);
        this.nameView = view.findViewById(R.id.cv_ac_vehicle_displayname);
        this.valueView = view.findViewById(R.id.cv_ac_config_value);
        this.unitView = view.findViewById(R.id.cv_ac_config_unit);
        this.managerView = view.findViewById(R.id.txt_manager_name);
        this.driverView = view.findViewById(R.id.txt_driver_name);
        this.fuelView = view.findViewById(R.id.txt_vehicle_fuel_type);
        this.enableSwitch = view.findViewById(R.id.cv_enable_disable_switch);
        this.valueView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i;
        // With the switch unchecked the tap does nothing.
        if (this.enableSwitch.isChecked()) {
            SharedListAdapter source = this.dataSource;
            // The id is unboxed into an int, so the row must carry a non-null alert id.
            int alertId = ((VinObject) ((List) source.getSource()).get(getAdapterPosition())).getAlertId();
            // A missing threshold is sent as 0: null gives 0, and a threshold of 80 gives 80.
            if (((VinObject) ((List) source.getSource()).get(getAdapterPosition())).getAlertThreshold() == null) {
                i = 0;
            } else {
                i = ((VinObject) ((List) source.getSource()).get(getAdapterPosition())).getAlertThreshold();
            }
            String encryptVin = ((VinObject) ((List) source.getSource()).get(getAdapterPosition())).getEncryptVin();
            int adapterPosition = getAdapterPosition();
            // The callback must be a CVOwnerAlertConfigActivity, or this cast throws
            // ClassCastException.
            CVOwnerAlertConfigActivity cVOwnerAlertConfigActivity = (CVOwnerAlertConfigActivity) this.callback;
            cVOwnerAlertConfigActivity.vinObjects.get(adapterPosition).getVin();
            cVOwnerAlertConfigActivity.getClass();
            // The value comes from the activity's own vinObjects at the same position, so that
            // list must stay aligned with dataSource's list.
            cVOwnerAlertConfigActivity.encryptedVin = cVOwnerAlertConfigActivity.vinObjects.get(adapterPosition).getEncryptVin();
            // Only alert ids 1 and 2 open the dialog, both with the same arguments; any other id
            // only sets encryptedVin.
            if (alertId == 1) {
                cVOwnerAlertConfigActivity.showConfigureDialog(alertId, i, adapterPosition, encryptVin);
            } else if (alertId == 2) {
                cVOwnerAlertConfigActivity.showConfigureDialog(alertId, i, adapterPosition, encryptVin);
            }
        }
    }
}

package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.widget.CompoundButton;

import com.torvirel.adrenox.alerts.activity.AlertsAndConfigurationActivity;
import com.torvirel.adrenox.alerts.request.DndRequest;
import com.torvirel.adrenox.application.MahindraApplication;
import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter;
import com.torvirel.adrenox.requestaccess.activities.TermsAndConditionsActivity;
import com.torvirel.cv.alerts.activities.CVOwnerAlertConfigActivity;
import com.torvirel.cv.digilocker.adapter.AdapterActionListener;
import com.torvirel.cv.vehiclechecklist.activities.VehicleChecklistActivity;
import com.torvirel.cv.consignmentmanagement.owner.activity.TripPublishActivity;

/**
 * Shared checked-change listener, selected by kind: 5 the DND switch, which sends the new mode
 * for the vehicle; 6 the terms checkbox, which enables the agree button; 8 the fleet alert enable
 * switch; 9 the route-deviation alert switch, which keeps the state for publishing; 10 the
 * document consent checkbox; 13 the checklist alert switch, which sends its state.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 5: {
                AlertsAndConfigurationActivity activity = (AlertsAndConfigurationActivity) target;
                activity.dndEnabled = isChecked;
                activity.loadingDialog.showCircularProgress(activity);
                activity.alertsViewModel.updateDnd(activity,
                        new DndRequest(MahindraApplication.getInstance().vin, isChecked ? "activated" : "deactivated"));
                break;
            }
            case 6: {
                TermsAndConditionsActivity activity = (TermsAndConditionsActivity) target;
                activity.agreeButton.setEnabled(isChecked);
                activity.agreeButton.setAlpha(isChecked ? 1.0f : 0.50f);
                break;
            }
            case 8: {
                // The global enable switch: its state is the alert mode sent with the set value.
                CVOwnerAlertConfigActivity activity = (CVOwnerAlertConfigActivity) target;
                activity.setAlertMode(isChecked ? 1 : 0);
                activity.sendAlertConfig(activity.getAlertMode(), activity.configureValue);
                break;
            }
            case 9:
                ((TripPublishActivity) target).deviationAlertActive = isChecked;
                break;
            case 10:
                // The document consent checkbox: checking it starts the consent flow.
                ((AdapterActionListener) ((SharedListAdapter) target).getSource()).onLoadingChanged(isChecked);
                break;
            case 13:
                ((VehicleChecklistActivity) target).fetchChecklist(isChecked ? 1 : 0);
                break;
            default:
                break;
        }
    }
}

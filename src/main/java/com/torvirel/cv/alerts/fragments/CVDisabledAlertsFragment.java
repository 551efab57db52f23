package com.torvirel.cv.alerts.fragments;

/**
 * Tab of the fleet alert configuration: the vehicles for which the alert is off.
 */
public class CVDisabledAlertsFragment extends CVEnabledAlertsFragment {

    @Override
    public boolean listsStatus(int alertStatus) {
        return alertStatus == 0;
    }
}

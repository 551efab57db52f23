/*
 * Runnable that calls back into an AlertsAndConfigurationActivity: action 0 hides its loading
 * indicator, and every other action value makes the activity fetch alerts again.
 */
package com.torvirel.adrenox.alerts.activity;

public final class AlertsActionRunnable implements Runnable {

	public final int actionType;
	public final AlertsAndConfigurationActivity alertsActivity;

	public AlertsActionRunnable(AlertsAndConfigurationActivity activity, int act) {
		actionType = act;
		alertsActivity = activity;
	}

	@Override
	public void run() {
		AlertsAndConfigurationActivity act = alertsActivity;
		// Only 0 is matched, so 1, negative values and any other code all refetch.
		switch (actionType) {
			case 0: {
				int DEFAULT_INDEX = AlertsAndConfigurationActivity.DEFAULT_INDEX;
				act.hideLoading();
				break;
			}
			default: {
				int DEFAULT_INDEX = AlertsAndConfigurationActivity.DEFAULT_INDEX;
				act.fetchAlerts();
				break;
			}
		}
	}
}

package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvirel.adrenox.alerts.activity.AlertsAndNotificationActivity;

/**
 * App helper: the broadcast receiver of the alert screens. Kind 3: a pushed alert arrived
 * (MAHINDRA_NOTIFICATION, sent by the push service) while AlertsAndNotificationActivity is open,
 * so its alert history reloads.
 */
public final class AlertsReceiver extends BroadcastReceiver {

    public final Object target;
    public final int kind;

    public AlertsReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 3) {
            AlertsAndNotificationActivity activity = (AlertsAndNotificationActivity) target;
            if (!activity.isFinishing() && activity.alertsHistoryFragment != null && activity.alertsHistoryFragment.isAdded()) {
                activity.alertsHistoryFragment.loadAlerts();
            }
        }
    }
}

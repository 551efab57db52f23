/*
 * Issues two authenticated requests: one saves do-not-disturb settings and reports back to the
 * alerts configuration screen itself, the other fetches alert settings for a device and time
 * window and reports to an AlertListener. Both return immediately and deliver results through
 * dispatchers once the network call finishes.
 */
package com.torvirel.adrenox.alerts.viewmodel;

import com.google.android.material.snackbar.CallbackDispatcher;
import androidx.lifecycle.ViewModel;

import com.google.android.play.core.splitcompat.ResultCallbackDispatcher;
import com.torvirel.adrenox.alerts.activity.AlertsAndConfigurationActivity;
import com.torvirel.adrenox.alerts.interfaces.AlertListener;
import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.alerts.request.AlertSettingsRequest;
import com.torvirel.adrenox.alerts.request.DndRequest;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;

import retrofit2.Call;

public final class DndViewModel extends ViewModel {

    public final AlertRepository repository = AlertRepository.getInstance();

    /**
     * The activity is handed to the dispatcher as the receiver of the outcome, so the DND result
     * goes straight back to that screen.
     */
    public final void updateDnd(AlertsAndConfigurationActivity alertsAndConfigurationActivity, DndRequest dndRequest) {
        Call call = ServiceFactory.getInstance().apiService.updateDndSettings(MahindraApplication.getInstance().getJwtToken(), dndRequest);
        if (call != null) {
            call.enqueue(new ResultCallbackDispatcher(alertsAndConfigurationActivity, 10));
        }
    }

    public final void fetchAlertSettings(String deviceId, int startTime, int endTime, int alertType, AlertListener alertListener) {
        // The request takes its values in the order deviceId, startTime, endTime, alertType;
        // swapping the two times changes the window that is sent.
        AlertSettingsRequest alertSettingsRequest = new AlertSettingsRequest(deviceId, startTime, endTime, alertType);

        Call call = ServiceFactory.getInstance().apiService.getAlertSettings(MahindraApplication.getInstance().getJwtToken(), alertSettingsRequest);

        // Without a Call nothing is sent and alertListener is never called.
        if (call != null) {
            call.enqueue(new CallbackDispatcher(alertListener, startTime));
        }
    }
}

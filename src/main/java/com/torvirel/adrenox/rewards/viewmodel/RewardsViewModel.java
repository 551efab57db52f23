/*
 * Backs the rewards screen by holding the process-wide AlertRepository and sending reward requests
 * to the API service. Results reach the caller only through the ResultCallback it passes in.
 */
package com.torvirel.adrenox.rewards.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.rewards.interfaces.ResultCallback;
import com.torvirel.adrenox.rewards.models.RequestTypeWrapper;
import com.torvirel.adrenox.rewards.rest.RewardsStatusCallback;

import retrofit2.Call;

public final class RewardsViewModel extends ViewModel {
    public final AlertRepository repository;

    public RewardsViewModel() {
        // lazily create the shared repository
        if (AlertRepository.instance == null) {
            // The MutableLiveData is attached before the instance is published, so every later
            // ViewModel gets a repository that already has it.
            AlertRepository alertRepository = new AlertRepository();
            alertRepository.liveData = new MutableLiveData();
            AlertRepository.instance = alertRepository;
        }
        this.repository = AlertRepository.instance;
    }

    public final void requestRewards(ResultCallback callback, RequestTypeWrapper requestTypeWrapper) {
        // The current access token is read on every request, so each call uses whatever token the
        // application holds at that moment.
        Call call = ServiceFactory.getInstance().apiService.submitRewardRequest(MahindraApplication.getInstance().getAccessToken(), requestTypeWrapper);
        // When the service returns no Call, nothing is enqueued and the callback is never invoked.
        // Mode 0 makes the listener receive the response's request code rather than its status.
        if (call != null) {
            call.enqueue(new RewardsStatusCallback(callback, 0));
        }
    }
}

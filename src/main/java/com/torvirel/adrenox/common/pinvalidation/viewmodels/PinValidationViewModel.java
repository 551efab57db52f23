package com.torvirel.adrenox.common.pinvalidation.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.material.snackbar.CallbackDispatcher;
import com.torvirel.adrenox.alerts.repository.AlertRepository;

public final class PinValidationViewModel extends ViewModel {


    /**
     * Every view model gets the same process-wide CallbackDispatcher.pinValidationHolder, so state kept there outlives each
     * ViewModel.
     */
    public final CallbackDispatcher instance;

    public PinValidationViewModel() {
        // Lazily creates the shared instance and its alert repository
        if (CallbackDispatcher.pinValidationHolder == null) {
            CallbackDispatcher shared = new CallbackDispatcher(23);
            if (AlertRepository.instance == null) {
                AlertRepository alertRepository = new AlertRepository();
                alertRepository.liveData = new MutableLiveData();
                AlertRepository.instance = alertRepository;
            }
            // The shared object is given the repository before it is stored in CallbackDispatcher.pinValidationHolder.
            shared.target = AlertRepository.instance;
            CallbackDispatcher.pinValidationHolder = shared;
        }
        instance = CallbackDispatcher.pinValidationHolder;
    }

}

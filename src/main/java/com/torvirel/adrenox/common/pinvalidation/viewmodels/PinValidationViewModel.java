package com.torvirel.adrenox.common.pinvalidation.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.material.snackbar.e;
import com.torvirel.adrenox.alerts.repository.AlertRepository;

public final class PinValidationViewModel extends ViewModel {


    /**
     * Every view model gets the same process-wide e.k_2, so state kept there outlives each
     * ViewModel.
     */
    public final e instance;

    public PinValidationViewModel() {
        // Lazily creates the shared instance and its alert repository
        if (e.k_2 == null) {
            e shared = new e(23);
            if (AlertRepository.instance == null) {
                AlertRepository alertRepository = new AlertRepository();
                alertRepository.liveData = new MutableLiveData();
                AlertRepository.instance = alertRepository;
            }
            // The shared object is given the repository before it is stored in e.k_2.
            shared.j = AlertRepository.instance;
            e.k_2 = shared;
        }
        instance = e.k_2;
    }

}

/*
 * Lazily creates one push-to-car CallbackHandler with the PushToCarClient singleton as its
 * apiService, stores it in the static CallbackHandler.pushToCarRepository slot, and gives each new
 * view model whatever that slot then holds.
 */
package com.torvirel.adrenox.pushtocar.viewmodel;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.pushtocar.request.PushToCarClient;

public final class PushToCarViewModel extends ViewModel {
    public final CallbackHandler repository;

    public PushToCarViewModel() {
        // The push-to-car repository is created once and shared
        if (CallbackHandler.pushToCarRepository == null) {
            CallbackHandler handler = new CallbackHandler(19);
            handler.apiService = PushToCarClient.getInstance();
            CallbackHandler.pushToCarRepository = handler;
        }
        repository = CallbackHandler.pushToCarRepository;
    }

}

/*
 * Keeps the request-access CallbackHandler and a public isLoaded flag that starts false and is not
 * changed by any method here.
 */
package com.torvirel.adrenox.requestaccess.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.databinding.CallbackHandler;

public final class ToggleViewModel extends ViewModel {
    public final CallbackHandler binding;
    public boolean isLoaded;

    public ToggleViewModel() {
        this.binding = CallbackHandler.getRequestAccessHandler();
        this.isLoaded = false;
    }
}

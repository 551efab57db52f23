/*
 * Holds only the request-access CallbackHandler, fetched once in the constructor and kept for the
 * ViewModel's lifetime.
 */
package com.torvirel.adrenox.requestaccess.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.databinding.CallbackHandler;

public final class SessionViewModel extends ViewModel {
    public final CallbackHandler binding;

    public SessionViewModel() {
        this.binding = CallbackHandler.getRequestAccessHandler();
    }
}

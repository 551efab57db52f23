/*
 * Holds the shared request-access CallbackHandler so that CarItemFragment can reach its ApiClient
 * target for rename calls.
 */
package com.torvirel.adrenox.requestaccess.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.databinding.CallbackHandler;

public final class ProfileViewModel extends ViewModel {
    public final CallbackHandler binding;

    public ProfileViewModel() {
        this.binding = CallbackHandler.getRequestAccessHandler();
    }
}

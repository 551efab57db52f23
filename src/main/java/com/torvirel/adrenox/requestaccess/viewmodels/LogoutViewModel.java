/*
 * Forwards a logout to the ApiClient that CallbackHandler.getRequestAccessHandler() holds as its
 * target, passing all four arguments through unchanged. The method returns nothing, so any outcome
 * has to reach the caller through logoutCallback.
 */
package com.torvirel.adrenox.requestaccess.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.requestaccess.interfaces.LogoutCallback;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.requestaccess.requests.LogoutRequest;

public final class LogoutViewModel extends ViewModel {
    public final CallbackHandler binding;

    public LogoutViewModel() {
        this.binding = CallbackHandler.getRequestAccessHandler();
    }

    public final void logOut(String countryCode, LogoutRequest logoutRequest, LogoutCallback logoutCallback, boolean isCastedVehicle) {
        ((ApiClient) this.binding.target).logOutApi(countryCode, logoutRequest, logoutCallback, isCastedVehicle);
    }
}

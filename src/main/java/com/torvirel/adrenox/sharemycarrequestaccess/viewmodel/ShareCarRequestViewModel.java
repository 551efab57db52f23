/*
 * Sends a request to add a user's access to a vehicle through the shared API service, and keeps a
 * field pointing at a shared x instance.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RAResponseListener;
import com.torvirel.adrenox.sharemycarrequestaccess.request.RAAddUserRequest;

public final class ShareCarRequestViewModel extends ViewModel {

    /**
     * Refers to the same object as x.B, so every instance of this view model shares it.
     */
    public final x requestCache;

    public ShareCarRequestViewModel() {
        // Shared instance, created on first use
        if (x.B == null) {
            x.B = new x(25);
        }
        requestCache = x.B;
    }

    /**
     * Puts the VIN, phone number, request type as text and status into the request and leaves the
     * other fields empty. The call is queued asynchronously, so this returns at once and the
     * outcome reaches the listener through ApiCallback with code 3.
     */
    public final void sendAccessRequest(int requestType, String toPhoneNumber, String selectedVin, int status, RAResponseListener raResponseListener) {
        ServiceFactory.getInstance().apiService.addRequestAccessUser(MahindraApplication.getInstance().getAccessToken(),
                new RAAddUserRequest(selectedVin,toPhoneNumber,String.valueOf(requestType),"","","",status,""))
                .enqueue(new ApiCallback(raResponseListener, 3));
    }
}

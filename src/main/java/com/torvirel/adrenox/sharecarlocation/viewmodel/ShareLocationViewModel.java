/*
 * ViewModel that sends share requests as Retrofit calls on the shared API service, with each call
 * carrying the application's JWT token. The constructor makes sure one process-wide ApiCallback
 * exists and keeps it as repository. Each method first checks that the repository target is set,
 * then enqueues the call. The callback object it passes delivers the reply, together with the vin,
 * to the caller's listener. Calls are asynchronous, so the methods return before any result
 * arrives.
 */
package com.torvirel.adrenox.sharecarlocation.viewmodel;

import androidx.lifecycle.ViewModel;

import com.cashfree.pg.ui.hidden.dao.SharedHolder;
import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.adrenox.sharecarlocation.interfaces.RouteShareCallback;
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareRequestCallback;
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareResultCallback;
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareStatusCallback;
import com.torvirel.adrenox.sharecarlocation.models.LocationShareRequest;
import com.torvirel.adrenox.sharecarlocation.models.RouteShareRequest;
import com.torvirel.adrenox.sharecarlocation.models.ShareRequest;
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback;

public final class ShareLocationViewModel extends ViewModel {
    public final ApiCallback repository;

    public ShareLocationViewModel() {
        // Created only on first use; later view models find the static field set and reuse it, so
        // all instances share one repository.
        if(ApiCallback.firstInstance == null) {
            ApiCallback apiCallback = new ApiCallback(2);
            if (x.A == null) {
                x.A = new x(24);
            }
            // The target is set before the instance is published to firstInstance.
            apiCallback.target = x.A;
            ApiCallback.firstInstance = apiCallback;
        }
        repository = ApiCallback.firstInstance;
    }

    /**
     * Posts the share-link request; SharedHolder receives the reply and passes it to the callback
     * with the vin.
     */
    public void shareByMobile(ShareRequest request, String vin, ShareRequestCallback callback) {
        ((x) repository.target).getClass();
        // The getClass call just before this throws NullPointerException when the repository
        // target is null, so no request is sent in that case.
        ServiceFactory.getInstance().apiService
                .shareLocationLink(MahindraApplication.getInstance().getJwtToken(), request)
                .enqueue(new SharedHolder(callback, vin, 29, false));
    }

    /**
     * Posts the same location-share call as requestLocationShare, but the reply goes to a
     * ShareStatusCallback through ServiceCallback with the number 1.
     */
    public void shareLocationWithResult(LocationShareRequest request, ShareStatusCallback callback, String vin) {
        ((x) repository.target).getClass();
        ((retrofit2.Call) ServiceFactory.getInstance().apiService
                .shareLocation(MahindraApplication.getInstance().getJwtToken(), request))
                .enqueue(new ServiceCallback(1, callback, vin));
    }

    /**
     * Same endpoint and body as shareLocationWithResult, differing only in the callback type and
     * the number passed to ServiceCallback.
     */
    public void requestLocationShare(LocationShareRequest request, ShareResultCallback callback, String vin) {
        ((x) repository.target).getClass();
        ((retrofit2.Call) ServiceFactory.getInstance().apiService
                .shareLocation(MahindraApplication.getInstance().getJwtToken(), request))
                .enqueue(new ServiceCallback(0, callback, vin));
    }

    /**
     * Same pattern for routes, using the shareRoute endpoint and a RouteShareCallback.
     */
    public void requestRouteShare(RouteShareRequest request, RouteShareCallback callback, String vin) {
        ((x) repository.target).getClass();
        ((retrofit2.Call) ServiceFactory.getInstance().apiService
                .shareRoute(MahindraApplication.getInstance().getJwtToken(), request))
                .enqueue(new ServiceCallback(2, callback, vin));
    }

}

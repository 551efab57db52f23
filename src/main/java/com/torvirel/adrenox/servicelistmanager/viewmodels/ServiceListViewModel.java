/*
 * Starts asynchronous Retrofit requests for the service list, for routes and for route details,
 * each carrying the JWT token taken from the application instance. Each fetch method builds a Call
 * on the shared ServiceFactory API interface and enqueues it with a callback that wraps the
 * caller's listener, so results reach the listener later and nothing is returned. When the
 * interface yields no Call, the request is skipped and no callback is made.
 */
package com.torvirel.adrenox.servicelistmanager.viewmodels;

import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListActionListener;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListMarkerD;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListResultListener;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;

import retrofit2.Call;

public final class ServiceListViewModel extends ViewModel {
    public final x adapterFactory;

    /**
     * The static x.z instance is created on the first construction and reused afterwards, so every
     * view model holds the same instance.
     */
    public ServiceListViewModel() {
        if (x.z == null) {
            x.z = new x(23);
        }
        adapterFactory = x.z;
    }

    /**
     * featureId and clientId go unchanged into the request, and the listener is handed to an
     * ApiCallback.
     */
    public final void fetchServiceList(ServiceListActionListener listener, String clientId, int featureId) {
        Call call = ServiceFactory.getInstance().apiInterface.getServiceList(MahindraApplication.getInstance().getJwtToken(), clientId, featureId);
        if (call != null) {
            call.enqueue(new ApiCallback(listener, 1));
        }
    }

    /**
     * The results come through an ApiCallbackDispatcher that wraps the result listener.
     */
    public final void fetchRoutes(ServiceListResultListener result, String clientId) {
        Call call = ServiceFactory.getInstance().apiInterface.getRoutes(MahindraApplication.getInstance().getJwtToken(), clientId);
        if (call != null) {
            call.enqueue(new ApiCallbackDispatcher(result, 8));
        }
    }

    /**
     * pageNum and limit go into the request without any range check, so paging is left to the
     * server.
     */
    public final void fetchRouteDetails(ServiceListMarkerD listener, String routeId, int pageNum, int limit) {
        Call call = ServiceFactory.getInstance().apiInterface.getRouteDetails(MahindraApplication.getInstance().getJwtToken(), routeId, pageNum, limit);
        if (call != null) {
            call.enqueue(new ApiCallbackDispatcher(listener, 6));
        }
    }
}

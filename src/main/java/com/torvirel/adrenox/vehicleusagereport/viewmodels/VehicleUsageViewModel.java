/*
 * Gives every instance of this view model the same dispatcher, created the first time an instance
 * is built and aimed at the usage report API's single instance.
 */
package com.torvirel.adrenox.vehicleusagereport.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.vehicleusagereport.requests.VehicleUsageReportApi;

public final class VehicleUsageViewModel extends ViewModel {

    public final ApiCallbackDispatcher restClient;
    /**
     * This is static, so later view models reuse the dispatcher built by the first constructor
     * call instead of making another one.
     */
    private static ApiCallbackDispatcher sharedDispatcher;

    public VehicleUsageViewModel() {
        // Lazily create the shared dispatcher bound to the usage report API
        if (sharedDispatcher == null) {
            ApiCallbackDispatcher dispatcher = new ApiCallbackDispatcher(16);
            dispatcher.target = VehicleUsageReportApi.getInstance();
            sharedDispatcher = dispatcher;
        }
        restClient = sharedDispatcher;
    }
}

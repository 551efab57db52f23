/*
 * Sends alert-trend queries and vehicle-selection saves through the shared apiService, adding the
 * application's current JWT token to each call. Both calls are enqueued, so each method returns at
 * once, and the outcome reaches the given listener only through the callback object built around
 * it.
 */
package com.torvirel.cv.alerttrends.requests;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.cv.alerttrends.callbacks.AlertSelectionCallback;
import com.torvirel.cv.common.callbacks.MessageCallback;
import com.torvirel.cv.common.requests.models.MachineRequest;

public final class AlertTrendsApi {

    private static AlertTrendsApi instance;

    private AlertTrendsApi(){}

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static AlertTrendsApi getInstance(){
        if(instance==null){
            instance = new AlertTrendsApi();
        }
        return instance;
    }

    public void getCVAlertTrendsData(AlertTrendRequest alertTrendRequest, AlertSelectionCallback alertTrendResponseListener){
        ServiceFactory.getInstance().apiService.getAlertTrends(MahindraApplication.getInstance().getJwtToken(),alertTrendRequest)
                .enqueue(new AlertTrendsCallback(this,alertTrendResponseListener));
    }

    public void saveVehicleSelection(MachineRequest favRequestModel , MessageCallback favListener) {

        ServiceFactory.getInstance().apiService
                .saveVehicleSelection(MahindraApplication.getInstance().getJwtToken(), favRequestModel)
                .enqueue(new FavoriteCallback(this, favListener));
    }
}

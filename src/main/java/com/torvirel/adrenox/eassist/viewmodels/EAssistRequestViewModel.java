/*
 * Starts e-assist network calls and returns at once. Each method builds a Retrofit call from
 * ServiceFactory's apiService with a JWT, then enqueues a callback that reports to the given
 * listener. The post and fetch methods first store the listener in the repository singleton's
 * shared holder. The delete and update methods leave the holder untouched. When the service
 * returns a null call, nothing is sent and the listener is never called.
 */
package com.torvirel.adrenox.eassist.viewmodels;

import androidx.lifecycle.ViewModel;

import com.cashfree.pg.ui.hidden.dao.SharedHolder;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ApiService;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.eassist.interfaces.SosActionListener;
import com.torvirel.adrenox.eassist.interfaces.SosEventListener;
import com.torvirel.adrenox.eassist.model.VehicleContactData;
import com.torvirel.adrenox.eassist.model.VehicleLocationRequest;
import com.torvirel.adrenox.eassist.repositories.EAssistCallback;
import com.torvirel.adrenox.eassist.requests.EAssistRequestCallback;

import retrofit2.Call;

public final class EAssistRequestViewModel extends ViewModel {
    /**
     * The repository singleton is also used by EAssistSubmitViewModel, so both ViewModels write
     * into the same holder.
     */
    public final EAssistCallback repository = EAssistCallback.getInstance();

    public void postEAssistData(SosEventListener listener, VehicleContactData vehicleContactData) {
        SharedHolder responseHolder = repository.responseHolder;
        // k is shared through the singleton repository. EAssistRequestCallback reports to the
        // listener passed to it, not to k.
        responseHolder.k = listener;
        Call call = ServiceFactory.getInstance().apiService.postEAssist(MahindraApplication.getInstance().getJwtToken(), vehicleContactData);
        if (call != null) {
            // Type 1 takes EAssistRequestCallback's default branch, which handles a single-data
            // response.
            EAssistRequestCallback callback = new EAssistRequestCallback(responseHolder, listener, 1);
            call.enqueue(callback);
        }
    }

    public void fetchEAssistData(SosEventListener listener) {
        SharedHolder responseHolder = repository.responseHolder;
        responseHolder.k = listener;
        Call call = ServiceFactory.getInstance().apiService.fetchEAssist(MahindraApplication.getInstance().getJwtToken());
        if (call != null) {
            // Type 0 selects the list branch, which posts the fetched contacts and calls
            // onContactsFetched or onContactsFailed.
            call.enqueue(new EAssistRequestCallback(responseHolder, listener, 0));
        }
    }

    public void fetchWithJwt(SosEventListener listener, String jsonWebToken) {
        SharedHolder responseHolder = repository.responseHolder;
        responseHolder.k = listener;
        ApiService apiService = ServiceFactory.getInstance().apiService;
        Call call = null;
        try {
            // Unlike the other methods, the auth token here is read from encrypted preferences
            // under "JWTTOKEN". If that preference is missing, the exception is printed, call
            // stays null, and the listener hears nothing.
            call = apiService.fetchEAssistWithJwt(EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "JWTTOKEN"), jsonWebToken);
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
        if (call != null) {
            call.enqueue(new CallbackHandler(listener, 3));
        }
    }

    /**
     * Unlike the methods above, this does not store the listener in the shared holder.
     */
    public void deleteEAssist(SosActionListener listener, VehicleLocationRequest vehicleLocationRequest) {
        Call call = ServiceFactory.getInstance().apiService.deleteEAssist(MahindraApplication.getInstance().getJwtToken(), vehicleLocationRequest);
        if (call != null) {
            call.enqueue(new ResponseCallbackHandler(listener, 1));
        }
    }

    public void updateEAssist(SosActionListener listener, VehicleLocationRequest vehicleLocationRequest) {
        Call call = ServiceFactory.getInstance().apiService.updateEAssist(MahindraApplication.getInstance().getJwtToken(), vehicleLocationRequest);
        if (call != null) {
            call.enqueue(new CallbackHandler(listener, 4));
        }
    }

}

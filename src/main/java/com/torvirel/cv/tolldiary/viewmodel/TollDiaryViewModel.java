/*
 * Issues the toll-diary network requests through the shared service from ServiceFactory. Each
 * request carries the application's JWT token and is enqueued asynchronously with a dispatcher
 * that reports to the caller's listener. All request methods are static, yet each one returns
 * without doing anything until apiClient is set. That happens only in the constructor, so at least
 * one instance must be constructed before any request is sent.
 */
package com.torvirel.cv.tolldiary.viewmodel;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.cv.common.activities.MultiTypeResponseCallback;
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher;
import com.torvirel.cv.tolldiary.apiclient.CallbackDispatcher;
import com.torvirel.cv.tolldiary.interfaces.BillerResponseListener;
import com.torvirel.cv.tolldiary.interfaces.ConfirmationListener;
import com.torvirel.cv.tolldiary.interfaces.PaymentCallback;
import com.torvirel.cv.tolldiary.interfaces.SaveConfigListener;
import com.torvirel.cv.tolldiary.interfaces.SaveConfigResponseListener;
import com.torvirel.cv.tolldiary.interfaces.ActionListener;
import com.torvirel.cv.tolldiary.model.PaymentRequest;
import com.torvirel.cv.tolldiary.model.FastagBalanceRequest;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;

public final class TollDiaryViewModel extends ViewModel {
    /**
     * Static, so it is shared by every instance and by the static request methods; once set it is
     * not reassigned here.
     */
    public static MultiTypeResponseCallback apiClient;
    public List tollEntries;

    public TollDiaryViewModel() {
        // Only the first constructed instance does this work; later instances find apiClient
        // already set and reuse it.
        if (apiClient == null) {
            // shared instance, created on first use
            if (MultiTypeResponseCallback.secondaryInstance == null) {
                MultiTypeResponseCallback.secondaryInstance = new MultiTypeResponseCallback(27);
            }
            apiClient = MultiTypeResponseCallback.secondaryInstance;
        }
    }

    public static void fetchTollList(final BillerResponseListener listener) {
        if (apiClient == null) {
            return;
        }
        // The integer given to each CallbackDispatcher differs per request (2, 7, 1, 6, 5 in these
        // methods) and travels into the dispatcher together with the listener and the Call.
        Call billService = ServiceFactory.getInstance().apiService.getBillers(MahindraApplication.getInstance().getJwtToken());
        if (billService != null) {
            billService.enqueue(new CallbackDispatcher(2, listener, billService));
        }

    }

    public static void fetchVehicleDetails(final PaymentCallback callback,final PaymentRequest request) {
        if (apiClient == null) {
            return;
        }
        Call vehiclebillService = ServiceFactory.getInstance().apiService.getVehicleDetails(MahindraApplication.getInstance().getJwtToken(),request);
        if (vehiclebillService != null) {
            vehiclebillService.enqueue(new CallbackDispatcher(7, callback, vehiclebillService));
        }

    }

    public static void submitTollEntry(String vrm, String vin, final SaveConfigListener listener) {
        if (apiClient == null) {
            return;
        }

        // vrm and vin are wrapped in a FastagBalanceRequest, which becomes the request body of the
        // save call.
        Call saveConfigService = ServiceFactory.getInstance().apiService.saveConfig(MahindraApplication.getInstance().getJwtToken(),new FastagBalanceRequest(vrm, vin));
        if (saveConfigService != null) {
            saveConfigService.enqueue(new CallbackDispatcher(1, listener,saveConfigService));
        }
    }

    public static void fetchTollEntries(String vrm, final ActionListener listener) {
        if (apiClient == null) {
            return;
        }
        Call call = ServiceFactory.getInstance().apiService.getTollEntries(MahindraApplication.getInstance().getJwtToken(),20,1,vrm);
        call.enqueue(new CallbackDispatcher(6, listener, call));

    }

    public static void fetchTollDetail(final SaveConfigResponseListener listener,String id) {
        if (apiClient == null) {
            return;
        }
        Call call = ServiceFactory.getInstance().apiService.getTollDetail(MahindraApplication.getInstance().getJwtToken(),id);
        call.enqueue(new CallbackDispatcher(5, listener, call));

    }
    public static void submitTollLocation(String cardNo,double latitude,double longitude,final ConfirmationListener listener){
        if (apiClient != null){
            // Each value becomes its own text/plain body; the doubles are turned into text with
            // String.valueOf, so a latitude of 12.5 is sent as "12.5".
            RequestBody latitude_ = RequestBody.create(String.valueOf(latitude), okhttp3.MediaType.get("text/plain"));
            RequestBody longitude_= RequestBody.create(String.valueOf(longitude), okhttp3.MediaType.get("text/plain"));
            RequestBody cardNo_ = RequestBody.create(cardNo , okhttp3.MediaType.get("text/plain"));
            // Unlike the other methods, this one uses ResponseCallbackDispatcher, passing the
            // listener first and the code 16 second.
            ServiceFactory.getInstance().apiService.saveTollLocation(MahindraApplication.getInstance().getJwtToken(),cardNo_,latitude_,longitude_).enqueue(new ResponseCallbackDispatcher(listener, 16));
        }

    }
}

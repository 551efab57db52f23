/*
 * Sends a payment submission for an order and a vehicle to the backend, and passes the
 * asynchronous reply on to a PaymentCallback. Constructing the view model also makes sure a
 * process-wide MultiTypeResponseCallback exists, and keeps a reference to it.
 */
package com.torvirel.cv.epayment.viewmodel;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.cv.common.activities.MultiTypeResponseCallback;
import com.torvirel.cv.common.requests.RequestCallbackHandler;
import com.torvirel.cv.epayment.interfaces.PaymentCallback;

import retrofit2.Call;

public final class PaymentViewModel extends ViewModel {
    public final MultiTypeResponseCallback commonRepository;

    /**
     * Creates the shared handler on first use only; later view models reuse that same static
     * instance.
     */
    public PaymentViewModel() {
        if (MultiTypeResponseCallback.fleetAnnouncementDetailHandler==null){
            MultiTypeResponseCallback.fleetAnnouncementDetailHandler = new MultiTypeResponseCallback(5);
        }
        commonRepository =  MultiTypeResponseCallback.fleetAnnouncementDetailHandler;
    }

    /**
     * Attaches the application's auth token, builds a Retrofit call and enqueues it, so the method
     * returns at once and the outcome reaches paymentCallback later through
     * RequestCallbackHandler. If the service returns a null call, no request is sent.
     */
    public final void submitPayment(PaymentCallback paymentCallback, String orderId, int amount, String vin) {
        Call data = ServiceFactory.getInstance().apiService.submitPayment(MahindraApplication.getInstance().getAuthToken(), orderId, amount, vin);
        if(data != null) data.enqueue(new RequestCallbackHandler(paymentCallback, 5));
    }
}

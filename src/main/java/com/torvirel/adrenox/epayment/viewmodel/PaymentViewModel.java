/*
 * Requests payment details and subscription prices through the shared API service, sending the
 * app's auth token and passing each response to the caller's listener via a CallbackHandler. The
 * constructor sets up a shared x instance on first use and keeps it as repository.
 */
package com.torvirel.adrenox.epayment.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.epayment.interfaces.PaymentListener;
import com.torvirel.adrenox.epayment.interfaces.SubScriptionPriceListener;

import retrofit2.Call;

public final class PaymentViewModel extends ViewModel {
    public final x repository;

    public PaymentViewModel() {
        // Created once, then reused by every later view model.
        if (x.r == null) {
            x.r = new x(13);
        }
        repository = x.r;
    }

    public final void fetchPaymentDetails(PaymentListener listener, String data) {
        Call call = ServiceFactory.getInstance().apiService.getPaymentDetails(MahindraApplication.getInstance().getAuthToken(), data, "F189");
        // If the service returns no call, nothing is sent and the listener is never called.
        if (call != null) {
            call.enqueue(new CallbackHandler(listener, 6));
        }
    }

    public final void fetchPaymentList(SubScriptionPriceListener listener) {
        Call call = ServiceFactory.getInstance().apiService.getSubscriptionPrices(MahindraApplication.getInstance().getAuthToken());
        if (call != null) {
            call.enqueue(new CallbackHandler(listener, 7));
        }
    }

}

/*
 * Submits vehicle contacts for e-assist. The listener is stored in the repository singleton's
 * shared holder, then the submit call is enqueued with a new EAssistCallback wired to that same
 * holder.
 */
package com.torvirel.adrenox.eassist.viewmodels;

import androidx.lifecycle.ViewModel;

import com.cashfree.pg.ui.hidden.dao.SharedHolder;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.eassist.interfaces.SosEventListener;
import com.torvirel.adrenox.eassist.model.VehicleContacts;
import com.torvirel.adrenox.eassist.repositories.EAssistCallback;

import retrofit2.Call;

public final class EAssistSubmitViewModel extends ViewModel {
    public final EAssistCallback repository = EAssistCallback.getInstance();

    public void submitRequest(VehicleContacts data, SosEventListener listener) {
        SharedHolder responseHolder = repository.responseHolder;
        responseHolder.k = listener;
        Call call = ServiceFactory.getInstance().apiService.submitEAssist(MahindraApplication.getInstance().getJwtToken(), data);
        if (call != null) {
            // A fresh instance is created per call, but it gets the singleton's holder, so it
            // reaches the listener stored just above.
            EAssistCallback callback = new EAssistCallback();
            callback.responseHolder = responseHolder;
            call.enqueue(callback);
        }
    }
}

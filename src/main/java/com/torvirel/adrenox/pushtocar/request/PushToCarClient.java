/*
 * Sends push-to-car network calls. Each method gets a Retrofit Call from ServiceFactory's remote
 * interface, passing the token read from MahindraApplication at that moment, and enqueues it with
 * a callback class that turns the reply into calls on the listener given. Methods return at once
 * and results arrive later. The contacts and status calls also return a new MutableLiveData that
 * their callback receives.
 */
package com.torvirel.adrenox.pushtocar.request;

import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.pushtocar.interfaces.ErrorResponseCallback;
import com.torvirel.adrenox.pushtocar.interfaces.PushToCarMarker;
import com.torvirel.adrenox.pushtocar.interfaces.PushToCarTag;
import com.torvirel.adrenox.pushtocar.interfaces.PushToCarToken;
import com.torvirel.adrenox.pushtocar.interfaces.ResponseCallback;
import com.torvirel.adrenox.pushtocar.model.PushToCarContacts;

import java.util.ArrayList;

import retrofit2.Call;

public final class PushToCarClient {

    /**
     * Lazily created shared instance; the class keeps no other state, so callers share only this
     * reference.
     */
    private static PushToCarClient mApiClient;

    public static PushToCarClient getInstance() {
        if (mApiClient == null) {
            mApiClient = new PushToCarClient();
        }
        return mApiClient;
    }

    /**
     * Returns an empty LiveData immediately; ContactsCallback fills it only on success, so errors
     * reach the caller only through the listener.
     */
    public MutableLiveData getMahindraContacts(ArrayList<PushToCarContacts> list, ResponseCallback listeners) {
        MutableLiveData promise = new MutableLiveData();

        Call call = ServiceFactory.getInstance().remoteServerInterface
                .getContacts(MahindraApplication.getInstance().getToken(), list);
        call.enqueue(new ContactsCallback(this,listeners,promise));
        return promise;
    }

    /**
     * Only the id is taken from the request object. RouteOrPlaceCallback casts the listener to
     * SOSEcallPushToCarAlertDialogActivity, so pushtocarListeners must be that activity.
     */
    public void getRouteOrPlaceWithsharedLocationId(SharedLocationRequest sharedLocationRequest,
                                                    PushToCarMarker pushtocarListeners) {

        Call call = ServiceFactory.getInstance().remoteServerInterface
                .getRouteOrPlaceDetails(MahindraApplication.getInstance().getToken(),
                        sharedLocationRequest.getSharedLocationId());

        call.enqueue(new RouteOrPlaceCallback(this, pushtocarListeners));
    }

    /**
     * Sends the whole self request object with the token; PushToCarListenerCallback reports the
     * outcome to the listener.
     */
    public void sendRouteOrPlaceToCar(PushToCarSelfRequest pushToCarSelf,
                                      ErrorResponseCallback pushtocarListeners) {

        Call call = ServiceFactory.getInstance().remoteServerInterface
                .sendRouteOrPlaceToSelf(MahindraApplication.getInstance().getToken(), pushToCarSelf);

        call.enqueue(new PushToCarListenerCallback( this, pushtocarListeners));
    }

    // You can share route or place to others
    public void shareRouteOrPlaceOthers(ShareToUserRequest pushToCarUser,
                                        PushToCarToken pushtocarListeners) {
        // The request object is sent whole; PushToCarRequestCallback receives the reply along with
        // this client and the listener.
        Call call = ServiceFactory.getInstance().remoteServerInterface
                .shareRouteOrPlaceToOthers(MahindraApplication.getInstance().getToken(), pushToCarUser);
        call.enqueue(new PushToCarRequestCallback(this, pushtocarListeners));
    }

    public MutableLiveData statusDetailsWithMobile(PushStatusRequest pushStatusRequest, PushToCarTag pushtocarListeners) {
        // A new LiveData is made for each call and handed to PushDataCallback, so separate calls
        // never share one result holder.
        MutableLiveData promise = new MutableLiveData();

        Call call = ServiceFactory.getInstance().remoteServerInterface
                .getStatusDetailsWithMobile(MahindraApplication.getInstance().getToken(), pushStatusRequest);
        call.enqueue(new PushDataCallback( this, pushtocarListeners, promise));
        return promise;
    }
}

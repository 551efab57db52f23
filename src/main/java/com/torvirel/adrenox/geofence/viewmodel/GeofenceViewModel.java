/*
 * Holds a process-wide ResponseCallbackHandler, built on the first construction, and sends
 * location-detail requests. fetchLocationDetails reads the stored JWT token, picks the base or the
 * per-location endpoint path from the type, and enqueues the call with a CallbackHandler that
 * reports to the given listener. If no token is stored, no request is sent.
 */
package com.torvirel.adrenox.geofence.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ApiService;
import com.torvirel.adrenox.common.network.ApiHolder;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.geofence.interfaces.GeoFenceListener;

import java.util.Collections;

import retrofit2.Call;

public final class GeofenceViewModel extends ViewModel {

    public final ResponseCallbackHandler apiHolder;

    /**
     * The first view model built creates the handler and stores it in the static cache, and every
     * later one reuses that same instance.
     */
    public GeofenceViewModel() {
        // Lazily create the shared handler and its service client
        if (ResponseCallbackHandler.cachedCallbackK == null) {
            ResponseCallbackHandler handler = new ResponseCallbackHandler(7);
            if (x.v_2 == null) {
                x client = new x(17);
                // A default Gson is built but not kept
                new com.google.gson.Gson();
                try {
                    // The token value is discarded here; if it is missing, the exception is
                    // swallowed and x.v_2 is still set below.
                    EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "JWTTOKEN");
                } catch (PreferenceNotFoundException ex) {
                    ex.getMessage();
                }
                x.v_2 = client;
            }
            handler.target = x.v_2;
            ResponseCallbackHandler.cachedCallbackK = handler;
        }
        apiHolder = ResponseCallbackHandler.cachedCallbackK;
    }

    public final void fetchLocationDetails(GeoFenceListener listener, String type, String locationId) {
        Call call;
        try {
            // Any type other than exactly "fleetdetails", including null or empty, uses the base
            // path; "fleetdetails" appends locationId, so an id of 42 gives
            // ".../getLocationDetails/2/42".
            if (TextUtils.isEmpty(type) || !type.equals("fleetdetails")) {
                ApiService apiService = ApiHolder.getInstance().apiService;
                Context context = MahindraApplication.appContext;
                call = apiService.getLocationDetails(EncryptedPreferences.
                                getInstance().
                                getString(context, "JWTTOKEN")
                        , "iTraMS-webservices/webapi/operations/locations/getLocationDetails/2");

            }else{

                ApiService apiService = ApiHolder.getInstance().apiService;
                Context context = MahindraApplication.appContext;
                call = apiService.getLocationDetails(EncryptedPreferences.
                                getInstance().
                                getString(context, "JWTTOKEN")
                        , "iTraMS-webservices/webapi/operations/locations/getLocationDetails/2/" + locationId);

            }
        } catch (PreferenceNotFoundException e) {
            e.getMessage();
            // Without a stored token no call is built, so this method never hands the listener to
            // a callback and it is not notified.
            call = null;
        }
        if(call != null)
        call.enqueue(new CallbackHandler(listener, 13));
    }
}

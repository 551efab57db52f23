/*
 * Sends two asynchronous alert requests through the shared ApiService and lazily creates holder
 * objects, each with its own MutableLiveData. Each request method reads the JWT at call time and
 * returns before any callback runs. getInstance and getCachedInstance fill separate static fields,
 * so their liveData objects differ.
 */
package com.torvirel.adrenox.alerts.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.android.play.core.splitcompat.ResultCallbackDispatcher;
import com.torvirel.adrenox.alerts.interfaces.ErrorCallback;
import com.torvirel.adrenox.alerts.request.AlertSnoozeRequest;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ApiService;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.pickupreminder.interfaces.ChecklistRemindCallback;

import retrofit2.Call;

public final class AlertRepository {

    public static AlertRepository instance;
    public static AlertRepository secondInstance;
    public static AlertRepository thirdInstance;
    public static AlertRepository cachedInstance;

    public MutableLiveData liveData;

    /**
     * The accessToken argument fills the request's vin field, with alertType 1 and snooze 1.
     */
    public static void fetchAlerts(final String accessToken, final ErrorCallback callback) {
        final Call call = ServiceFactory.getInstance().apiService.onCacheAlerted(MahindraApplication.getInstance().getJwtToken(), new AlertSnoozeRequest(accessToken, 1, 1));
        // With no Call returned, nothing is sent and the callback never fires.
        if (call != null) {
            call.enqueue(new com.google.android.material.snackbar.CallbackDispatcher(callback, 17));
        }
    }


    public static void requestPickupReminder(final long echkId,
                                             final ChecklistRemindCallback callback) {
        final ApiService service = ServiceFactory.getInstance().apiService;
        String token = MahindraApplication.getInstance().getJwtToken();
        // Removes every "Bearer " occurrence when one is present, so "Bearer abc" is sent as
        // "abc"; a token without the prefix passes unchanged.
        service.sendPickupReminder(token.contains("Bearer ") ? token.replace("Bearer ", "") : token, echkId)
                .enqueue(new ResultCallbackDispatcher(callback, 8));
    }

    /**
     * Creates the holder and its LiveData on the first call and returns that same object
     * afterwards.
     */
    static public AlertRepository getCachedInstance() {
        if (cachedInstance == null) {
            cachedInstance = new AlertRepository();
            cachedInstance.liveData = new MutableLiveData();
        }
        return cachedInstance;
    }

    public static AlertRepository getInstance() {
        if (instance == null) {
            instance = new AlertRepository();
            instance.liveData = new MutableLiveData();
        }
        return instance;
    }
}

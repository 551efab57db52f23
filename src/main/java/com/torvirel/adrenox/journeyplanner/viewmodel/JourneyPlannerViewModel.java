/*
 * Makes the journey-planner network calls: fetch a journey plan, fetch a journey list and delete a
 * journey. Each call sends the application's JWT token, is enqueued asynchronously and returns an
 * empty MutableLiveData at once, which a Retrofit callback fills later. Progress and errors reach
 * the caller through the StatusCallback it passes in. The constructor sets up one
 * ResponseCallbackHandler, shared through a static field, and gets the alarm database instance so
 * deleted journeys can have their alarms cancelled.
 */
package com.torvirel.adrenox.journeyplanner.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.databinding.TbtButtonsBinding;
import com.torvirel.adrenox.journeyplanner.interfaces.StatusCallback;
import com.torvirel.adrenox.journeyplanner.models.JourneyListRequest;
import com.torvirel.adrenox.journeyplanner.models.JourneyRequest;
import com.torvirel.adrenox.journeyplanner.models.AlarmData;
import com.torvirel.adrenox.journeyplanner.alarm.receiver.AlarmReceiver;
import com.google.gson.JsonObject;
import com.torvirel.bluesensepluscv.R;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.torvirel.adrenox.journeyplanner.room.AlarmDatabase;
import com.torvirel.adrenox.journeyplanner.rest.JourneyResponseCallback;

public final class JourneyPlannerViewModel extends AndroidViewModel {
    /**
     * The cached static handler, so every instance of this view model holds the same object;
     * getJourneyPlan casts its target to CallbackHandler.
     */
    public final ResponseCallbackHandler repository;

    public JourneyPlannerViewModel(Application application) {
        super(application);
        // The first view model created builds the handler from the Application, and later ones
        // reuse it.
        if (ResponseCallbackHandler.cachedCallbackM == null) {
            ResponseCallbackHandler.cachedCallbackM = new ResponseCallbackHandler(application);
        }
        ResponseCallbackHandler responseCallbackHandler = ResponseCallbackHandler.cachedCallbackM;
        this.repository = responseCallbackHandler;
        // The returned instance is not stored, so only the call's side effects matter here.
        AlarmDatabase.getInstance(application);
    }

    /**
     * The TbtButtonsBinding callback receives the handler, the LiveData, the listener and num, and
     * is what fills the LiveData once the reply arrives.
     */
    public final MutableLiveData getJourneyPlan(JourneyRequest journeyRequest, Integer num, StatusCallback statusCallback) {
        CallbackHandler callbackHandler = (CallbackHandler) this.repository.target;
        MutableLiveData liveData = new MutableLiveData();
        ServiceFactory.getInstance().apiService.getJourneyPlan(MahindraApplication.getInstance().getJwtToken(), journeyRequest).enqueue((retrofit2.Callback) new TbtButtonsBinding(callbackHandler, liveData, statusCallback, num, 6, false));
        return liveData;
    }

    public final MutableLiveData getPoiList(JourneyListRequest journeyListRequest, StatusCallback statusCallback) {
        MutableLiveData liveData = new MutableLiveData();
        // Works like getJourneyPlan but uses JourneyResponseCallback, with no shared handler
        // involved.
        ServiceFactory.getInstance().apiService.getJourneyList(MahindraApplication.getInstance().getJwtToken(), journeyListRequest).enqueue(new JourneyResponseCallback(liveData, statusCallback, 1));
        return liveData;
    }

    /**
     * Deletes the journey; on success its alarm, if it has one, is cancelled, the reply is posted
     * to the returned LiveData and the listener refreshes, otherwise it gets the failure text.
     */
    public final MutableLiveData deleteJourney(JsonObject request, Integer alarmId, StatusCallback listener) {
        MutableLiveData result = new MutableLiveData();
        ServiceFactory.getInstance().apiService.deleteJourney(MahindraApplication.getInstance().getJwtToken(), request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Non-2xx replies stop here, so no alarm is cancelled and the result never gets a
                // value.
                if (!response.isSuccessful()) {
                    listener.onMessage(MahindraApplication.appContext.getString(R.string.info_request_failed));
                    return;
                }
                if (alarmId != null) {
                    // When alarmId is set, the request must hold a "journeyId" member: Gson's get
                    // returns null for a missing member, and getAsString would then throw.
                    AlarmReceiver.cancelAlarm(getApplication(), new AlarmData(alarmId, 0L, request.get("journeyId").getAsString()));
                }
                // setValue is allowed here because Retrofit on Android runs enqueue callbacks on
                // the main thread.
                result.setValue(response.body());
                listener.onComplete2();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Every transport failure lands here, not only timeouts, and each is reported with
                // the timeout text.
                listener.onMessage(MahindraApplication.appContext.getString(R.string.response_timeout));
            }
        });
        return result;
    }
}

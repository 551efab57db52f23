package com.torvirel.cv.common.viewmodels;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.cv.common.activities.MultiTypeResponseCallback;
import com.torvirel.cv.common.callbacks.CallbackMarkerI;
import com.torvirel.cv.common.callbacks.ListCallback;
import com.torvirel.cv.common.callbacks.ListResultCallback;
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher;
import com.torvirel.cv.common.requests.models.DriverReportModel;
import com.torvirel.cv.common.requests.models.FleetParamRequest;
import com.torvirel.cv.drivermanagement.listener.DriverDataListener;
import com.torvirel.cv.drivermanagement.listener.DriverListListener;
import com.torvirel.cv.drivermanagement.requests.DriverIdRequest;
import com.torvirel.cv.languagesetting.model.LanguagePreferenceRequest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Issues the fleet, driver, achievement and report requests of the fleet screens. Each method
 * enqueues its request and returns at once; results arrive through the listener passed in.
 */
public final class DriverViewModel extends ViewModel {

    private static final String TAG = "DriverViewModel";

    /**
     * The driver add/edit requests. Every view model shares the one instance held in
     * MultiTypeResponseCallback.primaryInstance; both names point at it.
     */
    public final MultiTypeResponseCallback repository;
    public final MultiTypeResponseCallback driverRepository;

    public DriverViewModel() {
        if (MultiTypeResponseCallback.primaryInstance == null) {
            MultiTypeResponseCallback.primaryInstance = new MultiTypeResponseCallback(0);
        }
        this.repository = MultiTypeResponseCallback.primaryInstance;
        this.driverRepository = this.repository;
    }

    /**
     * The owner's fleets with their vehicles; the result comes back to onItemsLoaded2 or showError4.
     */
    public final void fetchMyFleet(FleetParamRequest request, ListCallback callback) {
        ServiceFactory.getInstance().apiService
                .getOwnerInfoNew(MahindraApplication.getInstance().getAuthToken(), request)
                .enqueue(new ResponseCallbackDispatcher(callback, 6));
    }

    public final void getMyFleetData(FleetParamRequest request, ListCallback callback) {
        fetchMyFleet(request, callback);
    }

    public final void fetchFleet(FleetParamRequest request, ListCallback callback) {
        fetchMyFleet(request, callback);
    }

    public final void fetchFleetData(FleetParamRequest request, ListCallback callback) {
        fetchMyFleet(request, callback);
    }

    public final void fetchVehicleList(FleetParamRequest request, ListCallback callback) {
        fetchMyFleet(request, callback);
    }

    public final void fetchFleetVehicles(FleetParamRequest request, ListCallback callback) {
        fetchMyFleet(request, callback);
    }

    /**
     * The owner's drivers; the result comes back to onListLoaded or onListError.
     */
    public final void fetchDrivers(DriverListListener listener) {
        ServiceFactory.getInstance().apiService
                .listDrivers(MahindraApplication.getInstance().getAuthToken())
                .enqueue(new ApiCallback(listener, 16));
    }

    public final void getDriverList(DriverListListener listener) {
        fetchDrivers(listener);
    }

    /**
     * One driver's profile; the result comes back to onDataLoaded or onDataError.
     */
    public final void fetchDriverDetails(DriverIdRequest request, DriverDataListener listener) {
        ServiceFactory.getInstance().apiService
                .getDriverStatusDetails(MahindraApplication.getInstance().getAuthToken(), request)
                .enqueue(new ApiCallback(listener, 27));
    }

    public final void fetchDriver(DriverIdRequest request, DriverDataListener listener) {
        fetchDriverDetails(request, listener);
    }

    /**
     * The fleet achievements shown on the owner home cards; the result comes back to
     * onItemsLoaded or onError.
     */
    public final void fetchData(ListResultCallback callback) {
        ServiceFactory.getInstance().apiService
                .getMyfleetAchievement(MahindraApplication.getInstance().getAuthToken())
                .enqueue(new ApiCallback(callback, 2));
    }

    /**
     * Asks the server to generate the alert report; on success the report list opens.
     */
    public final void exportReport(DriverReportModel request, CallbackMarkerI callback) {
        ServiceFactory.getInstance().apiService
                .exportReport(MahindraApplication.getInstance().getAuthToken(), request)
                .enqueue(new ApiCallback(callback, 25));
    }

    /**
     * Stores the app language on the server, so that notifications come in that language.
     */
    public final void setLanguage(String language) {
        ServiceFactory.getInstance().apiService
                .updateLanguagePreference(MahindraApplication.getInstance().getAuthToken(),
                        new LanguagePreferenceRequest(language))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Log.d(TAG, "language preference: " + response.code());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.w(TAG, "language preference not sent", t);
                    }
                });
    }

    public final void updateLanguage(String language) {
        setLanguage(language);
    }
}

package com.torvirel.adrenox.common.appupdate.repositories;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.DataListener;
import com.torvirel.adrenox.common.network.ServiceFactory;

import retrofit2.Call;

/**
 * Process-wide repository that holds the pending app version call (so that logout, back and
 * destroy can cancel it) and fetches a vehicle's last known state for the alert and home screens.
 * Each fetch reports to the listener's onDataLoaded, or onStatus with an error text.
 */
public final class AppUpdateRepository {

    public static AppUpdateRepository instance;
    public Call appVersionCall;

    public static AppUpdateRepository getInstance() {
        if (instance == null) {
            instance = new AppUpdateRepository();
        }
        return instance;
    }

    /** isVin tells the server whether vin is the plain VIN (true) or the encrypted vehicle id. */
    public final void fetchState(String vin, boolean isVin, DataListener listener) {
        ServiceFactory.getInstance().apiService.getFetchStateVin(MahindraApplication.getInstance().getJwtToken(), vin, isVin)
                .enqueue(new com.google.android.material.snackbar.CallbackDispatcher(listener, 26));
    }

    public final void fetchAppUpdate(String encryptedVin, DataListener listener) {
        fetchState(encryptedVin, false, listener);
    }

    public final void fetchServiceStationData(String encryptedVin, DataListener listener) {
        fetchState(encryptedVin, false, listener);
    }

    public final void loadAlert(String encryptedVin, DataListener listener) {
        fetchState(encryptedVin, false, listener);
    }

    public final void getVehicleLocation(String encryptedVin, DataListener listener) {
        fetchState(encryptedVin, false, listener);
    }

    public final void fetchVehicleDetails(String encryptedVin, DataListener listener) {
        fetchState(encryptedVin, false, listener);
    }

    public final void fetchVehicleLocation(String plainVin, DataListener listener) {
        fetchState(plainVin, true, listener);
    }

    public final void fetchVehicleData(String plainVin, DataListener listener) {
        fetchState(plainVin, true, listener);
    }
}

/*
 * VehiclesFragment implements this to receive loadVehicleList's result model or its error string.
 */
package com.torvirel.cv.digilocker.callbacks;

import com.torvirel.cv.digilocker.model.AllVehicleListDataModel;

public interface VehicleCallback {

    void onWalletLoaded(AllVehicleListDataModel object);

    void onVehicleError(String error);

}

/*
 * Callback pair: one driver's data on success, or an error message.
 */
package com.torvirel.cv.drivermanagement.listener;

import com.torvirel.cv.common.responses.DriverDataModel;

public interface DriverDataListener {
    void onDataLoaded(DriverDataModel data);
    void onDataError(String msg);
}

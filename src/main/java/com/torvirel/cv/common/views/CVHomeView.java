package com.torvirel.cv.common.views;

import com.torvirel.cv.drivermanagement.requests.DriverRequest;

/**
 * The owner home as its requests see it: an error to show, or the driver that was saved.
 */
public interface CVHomeView {
    void showError(String error);

    void onDriverSaved(DriverRequest driverRequest);
}

/*
 * Receives either a loaded driver id request or an error message.
 */
package com.torvirel.cv.common.callbacks;

import com.torvirel.cv.drivermanagement.requests.DriverIdRequest;

public interface ManagementCallback {
    void showError(String errorMessage);
    void onDriverLoaded(DriverIdRequest items);
}

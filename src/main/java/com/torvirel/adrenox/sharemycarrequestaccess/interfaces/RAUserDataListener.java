/*
 * Callback that delivers a parsed vehicle list response, or a status message with an error flag.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.interfaces;

import com.torvirel.adrenox.sharemycarrequestaccess.response.RAVehicleListResponse;

public interface RAUserDataListener {
    void onVehicleResponse(RAVehicleListResponse response);

    void onStatusMessage2(String message, boolean isError);
}

/*
 * Callback that delivers a parsed generic response, or a status message flagged as error or not.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.interfaces;

import com.torvirel.adrenox.sharemycarrequestaccess.response.RAGenericResponse;

public interface RAResponseListener {
    void onResponse(RAGenericResponse response);

    void onStatusMessage(String message, boolean isError);
}

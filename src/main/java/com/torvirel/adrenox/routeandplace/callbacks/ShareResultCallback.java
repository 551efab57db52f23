/*
 * Reports a share result in one of three forms: a plain message, a numeric code with status and
 * message strings, or a full SelfDataResponse.
 */
package com.torvirel.adrenox.routeandplace.callbacks;

import com.torvirel.adrenox.pushtocar.response.SelfDataResponse;

public interface ShareResultCallback {
    void onMessage(String message);
    void onResultCode(int code, String status, String message);
    void onShareResult(SelfDataResponse response);
}

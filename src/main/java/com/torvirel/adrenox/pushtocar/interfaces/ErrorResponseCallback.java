/*
 * Two-outcome callback: a SelfDataResponse on success, or a failure message string.
 */
package com.torvirel.adrenox.pushtocar.interfaces;

import com.torvirel.adrenox.pushtocar.response.SelfDataResponse;

public interface ErrorResponseCallback {
    void onResponse(SelfDataResponse response);
    void onFailure(String failureMessage);
}

package com.torvirel.adrenox.pushtocar.interfaces;

import com.torvirel.adrenox.pushtocar.response.SelfDataResponse;

/**
 * Receives the result of sharing a route or place with another user.
 */
public interface PushToCarToken {
    void onSuccess(SelfDataResponse response);

    void onError(String message);
}

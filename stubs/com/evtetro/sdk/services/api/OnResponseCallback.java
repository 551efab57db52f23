/* Stand-in for the Evtetro map SDK's REST callback (the SDK can't be had). */
package com.evtetro.sdk.services.api;

public interface OnResponseCallback<T> {
    void onSuccess(T result);

    void onError(int code, String message);
}

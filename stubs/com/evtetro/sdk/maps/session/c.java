/* Stand-in for the Evtetro map SDK's session end listener (the SDK can't be had), under its callers' short name. */
package com.evtetro.sdk.maps.session;

public interface c {
    void onSuccess();

    void onFailure();
}

/* Stand-in for the Evtetro map SDK's session start listener (the SDK can't be had), under its callers' short name. */
package com.evtetro.sdk.maps.session;

public interface d {
    void onSuccess();

    void onFailure(a_2 error, Exception exception);
}

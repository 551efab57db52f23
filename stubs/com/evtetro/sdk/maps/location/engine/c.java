/* Stand-in for the Evtetro map SDK's location engine callback (the SDK can't be had), under its callers'
 * short name: e2() takes the locations found, onFailure() the reason none was. */
package com.evtetro.sdk.maps.location.engine;

import com.torvirel.adrenox.emanual.requests.LocationResult;

public interface c {
    void e2(LocationResult result);

    void onFailure(Exception exception);
}

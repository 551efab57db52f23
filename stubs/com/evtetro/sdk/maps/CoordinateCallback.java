/* Stand-in for the Evtetro map SDK's coordinate callback (the SDK can't be had). */
package com.evtetro.sdk.maps;

import java.util.List;

public interface CoordinateCallback {
    void coordinateResultSuccess(List<CoordinateResult> results);
}

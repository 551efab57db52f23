/*
 * Declares no methods; FleetDriverCallback casts the instance it holds to MyFleetDetailsActivity.
 */
package com.torvirel.cv.common.callbacks;

public interface FleetDetailsCallback {
}

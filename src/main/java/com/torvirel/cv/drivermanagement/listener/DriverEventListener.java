/*
 * Declares no methods; implementers take on the type without any callbacks.
 */
package com.torvirel.cv.drivermanagement.listener;

public interface DriverEventListener {
}

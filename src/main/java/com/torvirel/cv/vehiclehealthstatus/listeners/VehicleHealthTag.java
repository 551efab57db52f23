/*
 * Interface with no methods, usable only as a marker type.
 */
package com.torvirel.cv.vehiclehealthstatus.listeners;

public interface VehicleHealthTag {
}

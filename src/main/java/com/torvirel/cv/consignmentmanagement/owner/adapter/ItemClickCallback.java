/*
 * Declares a callback interface with no methods; DriverVehicleAdapter holds one as its listener.
 */
package com.torvirel.cv.consignmentmanagement.owner.adapter;

public interface ItemClickCallback {
}

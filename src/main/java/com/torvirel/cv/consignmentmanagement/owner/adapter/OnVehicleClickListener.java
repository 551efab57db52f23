/*
 * Declares no methods; VehicleListAdapter only takes an instance and keeps it in a final field.
 */
package com.torvirel.cv.consignmentmanagement.owner.adapter;

public interface OnVehicleClickListener {
}

/*
 * Declares no members; the click listener casts the adapter's items through it.
 */
package com.torvirel.cv.myfleet.adapters;

public interface VehicleListCallback {
}

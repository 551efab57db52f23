/*
 * Declares no methods, so code that needs the listener casts it, as DealerClickListener does with
 * VehicleAndServiceActivity.
 */
package com.torvirel.cv.vehicleandservice.listener;

public interface VehicleAndServiceListener
{
}

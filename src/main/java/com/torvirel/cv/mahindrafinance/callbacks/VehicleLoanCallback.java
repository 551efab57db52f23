/*
 * Empty interface; implementers have no methods to provide.
 */
package com.torvirel.cv.mahindrafinance.callbacks;

public interface VehicleLoanCallback
{
}

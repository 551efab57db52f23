/*
 * Declares no methods, so implementing classes gain only this type.
 */
package com.torvirel.adrenox.vehicleusagereport.interfaces;

public interface ReportObserver {
}

/*
 * Empty interface with no methods; it adds no behavior by itself.
 */
package com.torvirel.cv.alertreport.adapters;

public interface ReportAdapterMarker {
}

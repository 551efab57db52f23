/*
 * Marker interface with no methods, implemented by the report list screen.
 */
package com.torvirel.cv.alertreport.adapters;

public interface ReportAdapterListener {
}

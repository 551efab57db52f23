/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package com.torvirel.cv.alerttrends.adapters;

public interface AlertListItem {}

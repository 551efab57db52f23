/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package com.torvirel.cv.alerttrends.callbacks;

public interface AlertSelectionCallback {}

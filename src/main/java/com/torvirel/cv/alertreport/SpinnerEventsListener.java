/*
 * An empty interface, used only as setSpinnerEventsListener's parameter type.
 */
package com.torvirel.cv.alertreport;

public interface SpinnerEventsListener {
}

/*
 * Callback reporting start, end and current int values together with a metric type string.
 */
package com.torvirel.adrenox.alerts.interfaces;

public interface RangeCallback {

    void onRangeChanged(final int start, final int end, final int current, final String metricType);
}

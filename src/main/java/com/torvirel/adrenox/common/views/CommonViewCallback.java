/*
 * Callback through which a view's owner is asked to share a trip summary.
 */
package com.torvirel.adrenox.common.views;

public interface CommonViewCallback {
    void shareTripSummary();
}

package com.torvirel.adrenox.common.views;

/**
 * A screen that offers to try again, or to add what its list is missing.
 */
public interface RetryListener {
    void onRetry2();
}

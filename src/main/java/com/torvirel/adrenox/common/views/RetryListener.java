package com.torvirel.adrenox.common.views;

/**
 * A screen that offers to try again, or to add what its list is missing: the title bar's add
 * button calls it, as it calls every ActionListener.
 */
public interface RetryListener extends ActionListener {
    void onRetry2();
}

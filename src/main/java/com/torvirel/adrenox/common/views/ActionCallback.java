package com.torvirel.adrenox.common.views;

/**
 * A screen with a back action and a retry action.
 */
public interface ActionCallback {
    void onAction1();

    void onRetry1();
}

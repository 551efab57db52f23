package com.torvirel.adrenox.common.appupdate.callback;

/**
 * Marks the screen that receives the app version check; the result is handled for it by the
 * version call's callback.
 */
public interface AppUpdateCallback {
}

package com.torvirel.adrenox.common.interfaces;

/**
 * A screen that shows and hides the shared progress dialog while it waits for the server.
 */
public interface BaseViewListener {
    void showProgress();

    void hideProgress();
}

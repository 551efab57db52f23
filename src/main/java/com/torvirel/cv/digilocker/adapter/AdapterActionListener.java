/*
 * Callback interface for an adapter's loading state, retry and data changes.
 */
package com.torvirel.cv.digilocker.adapter;

public interface AdapterActionListener {

    void onLoadingChanged(boolean enabled);

    void onRetry();

    void onDataChanged();

}

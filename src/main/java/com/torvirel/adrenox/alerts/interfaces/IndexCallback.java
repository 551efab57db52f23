/*
 * Single-method callback reporting a selected position as an int index.
 */
package com.torvirel.adrenox.alerts.interfaces;

public interface IndexCallback {

    void onIndexSelected(final int currentIndex);
}

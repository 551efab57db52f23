/*
 * Reports a selected item to its receiver by its absolute index.
 */
package com.torvirel.adrenox.emanual.interfaces;

public interface IndexCallback {
    void onItemSelected(int absoluteIndex);
}

/*
 * Declares one callback that receives an int zoom value.
 */
package com.torvirel.adrenox.common.interfaces;

public interface ZoomChangeListener {
    void onZoomChanged(int value);
}

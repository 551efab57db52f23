package com.torvirel.adrenox.common.interfaces;

/**
 * The button at this index of a dialog was pressed.
 */
public interface DialogCallback {
    void onIndexChanged(int index);
}

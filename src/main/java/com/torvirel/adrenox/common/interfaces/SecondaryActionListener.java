package com.torvirel.adrenox.common.interfaces;

/**
 * The secondary action of a dialog (back or cancel) was taken.
 */
public interface SecondaryActionListener {
    void onAction2();
}

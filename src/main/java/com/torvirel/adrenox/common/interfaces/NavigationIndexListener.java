package com.torvirel.adrenox.common.interfaces;

/**
 * A navigation entry was moved to or picked.
 */
public interface NavigationIndexListener {
    void onNavigationIndexChanged(int position);

    void onNavigationIndexSelected(int position);
}

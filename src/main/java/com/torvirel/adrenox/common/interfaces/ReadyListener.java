package com.torvirel.adrenox.common.interfaces;

/**
 * A screen listing route deviation rows: a row's tap, its route links and its switch come back as
 * an action (a view id, or the row's position for the switch) with the row's item or text.
 */
public interface ReadyListener {
    void onItemAction(int action, Object item);
}

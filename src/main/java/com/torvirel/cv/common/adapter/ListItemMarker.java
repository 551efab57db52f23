package com.torvirel.cv.common.adapter;

/**
 * Empty marker interface; it declares no members.
 */
public interface ListItemMarker {
    // Marker interface
}

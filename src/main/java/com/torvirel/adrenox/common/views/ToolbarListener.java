package com.torvirel.adrenox.common.views;

/**
 * Marker of the screens that carry the explore toolbar (title and "Done" action).
 */
public interface ToolbarListener {
}

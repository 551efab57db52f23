package com.torvirel.adrenox.common.views;

/**
 * A list screen whose error view offers a retry.
 */
public interface ViewActionListener extends ActionListener {
}

/*
 * Single-method callback with no arguments and no return value.
 */
package com.torvirel.adrenox.common.views;

public interface ClickListener {
    void onClick();
}

package com.torvirel.adrenox.common.views;

/**
 * A screen whose dialogs hand their actions back to it; marker interface, it declares no members.
 */
public interface DialogActionListener {
}

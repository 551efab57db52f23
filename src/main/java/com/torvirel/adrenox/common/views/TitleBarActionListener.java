package com.torvirel.adrenox.common.views;

/**
 * A title bar with a retry action and a back action that closes the progress.
 */
public interface TitleBarActionListener extends ActionListener, ProgressHost {
}

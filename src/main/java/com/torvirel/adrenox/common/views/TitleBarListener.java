package com.torvirel.adrenox.common.views;

/**
 * A screen with the title bar: its back action closes the screen's progress and the screen.
 */
public interface TitleBarListener extends ProgressHost {
}

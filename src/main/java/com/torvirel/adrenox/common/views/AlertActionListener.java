package com.torvirel.adrenox.common.views;

/**
 * A screen whose alert dialog's cancel closes the progress.
 */
public interface AlertActionListener extends ProgressHost {
}

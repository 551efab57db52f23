package com.torvirel.adrenox.common.views;

/**
 * Empty marker interface with no methods to implement.
 */
public interface ResetLogsListener {
}

package com.torvirel.adrenox.common.interfaces;

/**
 * A remote command screen: cancelling the loader also cancels the pending command.
 */
public interface RemoteActionListener {
    void onAction2();
}

/*
 * Callbacks for an SOS request that fails with a code and message, or succeeds.
 */
package com.torvirel.adrenox.eassist.interfaces;

public interface SosActionListener {
    void onSosError(int code, String message);

    void onSosTriggered();
}

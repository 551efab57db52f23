/*
 * Callback contract with a no-argument completion hook and a hook for a string message.
 */
package com.torvirel.adrenox.journeyplanner.interfaces;

public interface StatusCallback {
    public void onComplete2();
    public void onMessage(String message);
}

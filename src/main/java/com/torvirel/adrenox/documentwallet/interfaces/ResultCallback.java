/*
 * Single-method callback that hands a string response to its implementer.
 */
package com.torvirel.adrenox.documentwallet.interfaces;

public interface ResultCallback {
    public void onResult(String response);
}

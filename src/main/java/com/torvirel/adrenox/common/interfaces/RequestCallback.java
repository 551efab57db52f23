package com.torvirel.adrenox.common.interfaces;

/**
 * Outcome of a sign-up request (OTP sent, OTP verified), reported like every ResultCallback.
 */
public interface RequestCallback extends ResultCallback {
    void onSuccess();
}

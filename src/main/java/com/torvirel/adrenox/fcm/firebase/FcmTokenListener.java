/*
 * Callbacks that report whether sending the push token succeeded, with a message on failure.
 */
package com.torvirel.adrenox.fcm.firebase;

public interface FcmTokenListener {

    void onFCMTokenSentSuccess();

    void onFCMTokenSentFailure(String message);

}

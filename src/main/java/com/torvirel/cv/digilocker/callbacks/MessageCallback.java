/*
 * Two-method callback reporting a message string or an empty result.
 */
package com.torvirel.cv.digilocker.callbacks;

public interface MessageCallback {

    void onMessage2(String message);

    void onEmpty2();

}

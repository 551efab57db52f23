/*
 * Both fragments shown implement this, and each dismisses its loader in both methods.
 */
package com.torvirel.cv.digilocker.callbacks;

public interface LoadCallback {

    void hideLoader();

    void onError(String error);

}

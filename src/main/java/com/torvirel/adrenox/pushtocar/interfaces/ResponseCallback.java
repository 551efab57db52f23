/*
 * Callback whose success method takes a plain Object, so receivers must cast it, and whose error
 * method takes a message.
 */
package com.torvirel.adrenox.pushtocar.interfaces;

public interface ResponseCallback {
    void onSuccess5(Object response);
    void onError(String errorMessage);
}

/*
 * Delivers either a ready InputStream or a failure message from an async fetch.
 */
package com.torvirel.cv.digilocker.callbacks;

import java.io.InputStream;

public interface StreamCallback {

    void onStreamReady(InputStream stream);

    void onStreamFailed(String s);

}

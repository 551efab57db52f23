/*
 * Single callback that passes a result string together with a message.
 */
package com.torvirel.cv.drivermanagement.listener;

public interface PairResultListener {
    void onPairResult(String result, String message);
}

package com.torvirel.cv.tolldiary.interfaces;

/**
 * Receives the outcome of a FASTag recharge status check.
 */
public interface FastagStatusListener {
    void showTransactionStatus(String status);

    void onStatusCheckFailed();
}

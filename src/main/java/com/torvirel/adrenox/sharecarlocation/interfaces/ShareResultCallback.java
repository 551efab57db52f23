/*
 * Receives a share response with its vin, and separately a signal once sharing is done.
 */
package com.torvirel.adrenox.sharecarlocation.interfaces;

import com.torvirel.adrenox.sharecarlocation.models.ShareResponse;

public interface ShareResultCallback {
    void onShareStatus(ShareResponse response, String vin);
    void onShareDone();
}

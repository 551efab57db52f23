/*
 * Receives the result of a share-link request: the response with its vin, or an error message.
 */
package com.torvirel.adrenox.sharecarlocation.interfaces;

import com.torvirel.adrenox.sharecarlocation.models.ShareResponse;

public interface ShareRequestCallback {
    void onShareResponse(ShareResponse response, String vin);
    void onShareError(String error);
}

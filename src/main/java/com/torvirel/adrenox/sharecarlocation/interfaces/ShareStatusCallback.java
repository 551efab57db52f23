package com.torvirel.adrenox.sharecarlocation.interfaces;

import com.torvirel.adrenox.sharecarlocation.models.ShareResponse;

/**
 * Callback that receives the outcome of a location share request.
 */
public interface ShareStatusCallback {
    /**
     * Receives the response of the share request.
     *
     * @param response  Share response with the status and the shared {@code URL}
     * @param vin    Value handed to the request together with this callback
     */
    void onShareResult(ShareResponse response, String vin);
    /**
     * Receives the error of a failed share request.
     *
     * @param error  Error experienced while requesting for sharing
     */
    void onShareFailed(String error);
}

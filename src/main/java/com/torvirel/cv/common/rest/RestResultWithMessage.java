/*
 * Stores payload and message unchanged, without going through the mask constructor.
 */
package com.torvirel.cv.common.rest;

public final class RestResultWithMessage extends RestResult {
    public RestResultWithMessage(Object payload, String message) {
        super(payload, message);
    }
}

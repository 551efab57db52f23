/*
 * Payload and message are always null: mask 3 & 1 = 1 drops the payload.
 */
package com.torvirel.cv.common.rest;

public final class EmptyRestResult extends RestResult {
    public EmptyRestResult() {
        super(null, 3);
    }
}

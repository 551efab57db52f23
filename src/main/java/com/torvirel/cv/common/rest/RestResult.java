package com.torvirel.cv.common.rest;

/**
 * Immutable result holder. Neither constructor rejects null, so both fields may be null.
 */
public abstract class RestResult {

    public final Object payload;
    public final String message;

    // Bit 1 of the mask drops the payload; the message is always null here.
    public RestResult(Object payload, int mask) {
        this((mask & 1) != 0 ? null : payload, null);
    }

    public RestResult(Object payload, String message) {
        this.payload = payload;
        this.message = message;
    }
}

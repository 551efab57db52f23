/*
 * The code is used as RestResult's mask, so odd codes drop the payload and the message stays null.
 */
package com.torvirel.cv.common.rest;

public final class RestResultWithCode extends RestResult {
    public RestResultWithCode(Object payload, int code) {
        super(payload, code);
    }
}

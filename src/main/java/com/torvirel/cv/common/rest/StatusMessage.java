/*
 * Immutable pair of a success flag and a message, both fixed at construction.
 */
package com.torvirel.cv.common.rest;

public final class StatusMessage {

    public final boolean success;
    public final String message;

    public StatusMessage(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}

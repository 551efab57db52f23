package com.torvirel.cv.common.activities;

/**
 * The request helper that the consignment view models share. requestType tells which group of
 * requests it stands for; it is handed to the pickup and drop callback with the other arguments.
 */
public final class RequestHelper {
    public static RequestHelper consignmentInstance;
    public final int requestType;

    public RequestHelper(int requestType) {
        this.requestType = requestType;
    }
}

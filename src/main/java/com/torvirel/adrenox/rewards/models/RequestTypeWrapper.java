/*
 * Holds one private requestType string, which is set only by the constructor and not exposed by
 * any method.
 */
package com.torvirel.adrenox.rewards.models;

public final class RequestTypeWrapper {
    private String requestType;

    public RequestTypeWrapper(String requestType) {
        this.requestType = requestType;
    }
}

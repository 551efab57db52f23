package com.torvirel.adrenox.generated.callback;

/**
 * Marker interface with no methods, so implementing it adds no obligations.
 */
public interface GeneratedCallback {
}

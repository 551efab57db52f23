/*
 * An empty interface that declares no methods for implementers to supply.
 */
package com.torvirel.adrenox.common.serversentevent.callbacks;

public interface SseCallback {
}

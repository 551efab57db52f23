/*
 * Declares no methods, so implementing it adds only the type and no obligations.
 */
package com.torvirel.adrenox.common.interfaces;

public interface SyncMarker {
}

/*
 * Declares a marker interface with no methods for implementers to supply.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.interfaces;

public interface CommandResponseCallback {
}

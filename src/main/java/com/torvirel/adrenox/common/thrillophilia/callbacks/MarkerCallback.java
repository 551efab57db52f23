/*
 * Declares no methods; implementers take on only the type.
 */
package com.torvirel.adrenox.common.thrillophilia.callbacks;

public interface MarkerCallback {
}

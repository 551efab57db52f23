/*
 * Empty marker interface with no methods; implementers supply nothing.
 */
package com.torvirel.adrenox.livetracking.callbacks;

public interface BaseCallback {
}

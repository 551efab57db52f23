/*
 * Declares an empty interface with no methods, so implementers must provide nothing.
 */
package com.torvirel.cv.pinvalidation.callback;

public interface PinValidationCallback {
}

/*
 * Declares no methods, so implementing it adds a type and no behaviour.
 */
package com.torvirel.cv.common.callbacks;

public interface CallbackMarkerF {
}

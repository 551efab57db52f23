/*
 * Declares no methods, so implementing it adds no required behaviour.
 */
package com.torvirel.cv.vehicledocuments.interfaces;

public interface DocumentDeleteListener {
}

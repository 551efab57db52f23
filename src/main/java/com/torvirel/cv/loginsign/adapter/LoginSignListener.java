/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour and no
 * obligations.
 */
package com.torvirel.cv.loginsign.adapter;

public interface LoginSignListener {
}

/*
 * Declares no methods, so implementing it adds no required members.
 */
package com.torvirel.cv.tolldiary.interfaces;

public interface ConfirmationListener {
}

/*
 * Empty interface with no methods, so it serves only as a type tag.
 */
package com.torvirel.adrenox.changepasswordandpin.interfaces;

public interface ChangePasswordMarker {
}

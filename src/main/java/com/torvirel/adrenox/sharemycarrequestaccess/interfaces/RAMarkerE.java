/*
 * Empty interface that declares no methods, so implementing it adds only a type.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.interfaces;

public interface RAMarkerE {
}

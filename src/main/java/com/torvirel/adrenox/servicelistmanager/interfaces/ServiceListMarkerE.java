/*
 * Marker interface without members, so it carries only the type.
 */
package com.torvirel.adrenox.servicelistmanager.interfaces;

public interface ServiceListMarkerE {

}

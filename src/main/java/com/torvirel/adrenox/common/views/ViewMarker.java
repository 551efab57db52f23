/*
 * Empty interface with no members, usable only as a type marker.
 */
package com.torvirel.adrenox.common.views;

public interface ViewMarker {
}

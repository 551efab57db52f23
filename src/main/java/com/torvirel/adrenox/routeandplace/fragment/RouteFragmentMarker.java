/*
 * Empty interface with no methods or constants; it declares a type only.
 */
package com.torvirel.adrenox.routeandplace.fragment;

public interface RouteFragmentMarker {
}

/*
 * Empty marker interface; it declares no methods or constants.
 */
package com.torvirel.cv.fleetmanagerprofile.adapter;

public interface ProfileDiffMarker {}

/*
 * Empty marker interface; implementing it adds no methods to a class.
 */
package com.torvirel.cv.fleetmanagerprofile.adapter;

public interface ProfileItemCallback {}

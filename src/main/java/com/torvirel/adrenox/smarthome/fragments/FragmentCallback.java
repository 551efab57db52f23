/*
 * Empty interface with no members, so implementing it requires no methods.
 */
package com.torvirel.adrenox.smarthome.fragments;

public interface FragmentCallback {
}

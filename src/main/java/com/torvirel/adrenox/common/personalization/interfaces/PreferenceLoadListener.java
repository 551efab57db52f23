/*
 * Declares no methods; the preferences activity implements it as a marker.
 */
package com.torvirel.adrenox.common.personalization.interfaces;

public interface PreferenceLoadListener {
}

package com.torvirel.adrenox.common.views;

/**
 * Marker interface.
 */
public interface Searchable {

}

/*
 * Empty interface with no members; it serves only as a type.
 */
package com.torvirel.adrenox.common.mmimap.plugin;

public interface MapPluginListener {
}

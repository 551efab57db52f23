/*
 * Empty interface that declares no methods; it types the adapter's listener field.
 */
package com.torvirel.adrenox.poi.interfaces;

public interface PoiSelectionMarker {
}

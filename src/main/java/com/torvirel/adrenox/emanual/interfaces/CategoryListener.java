/*
 * Empty type used only as the adapter's listener field type.
 */
package com.torvirel.adrenox.emanual.interfaces;

public interface CategoryListener {
}

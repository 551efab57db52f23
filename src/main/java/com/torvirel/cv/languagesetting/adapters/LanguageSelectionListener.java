/*
 * Empty marker interface; the language screen implements it, and the row click handler casts the
 * adapter's context to it.
 */
package com.torvirel.cv.languagesetting.adapters;

public interface LanguageSelectionListener {
}

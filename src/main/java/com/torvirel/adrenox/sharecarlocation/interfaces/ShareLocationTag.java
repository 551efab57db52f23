/*
 * Empty marker interface; the contacts adapter keeps a listener of this type.
 */
package com.torvirel.adrenox.sharecarlocation.interfaces;

public interface ShareLocationTag {
}

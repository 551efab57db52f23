/*
 * Callbacks for a contact being checked or removed, or the selection cleared; the first two carry
 * a count.
 */
package com.torvirel.adrenox.eassist.interfaces;

public interface ContactSelectionListener {

    public void onContactRemoved(int count);

    public void onContactChecked(int count);

    public void onSelectionCleared();
}

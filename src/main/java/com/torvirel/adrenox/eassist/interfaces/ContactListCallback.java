package com.torvirel.adrenox.eassist.interfaces;

import java.util.ArrayList;

public interface ContactListCallback {
    /**
     * The list is a raw ArrayList, so its element type is not checked at compile time.
     */
    void onContactsLoaded(ArrayList contacts);
}

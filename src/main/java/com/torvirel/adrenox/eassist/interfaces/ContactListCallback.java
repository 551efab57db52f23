package com.torvirel.adrenox.eassist.interfaces;

import com.torvirel.adrenox.eassist.model.ContactItem;

import java.util.ArrayList;

public interface ContactListCallback {
    /**
     * The phone contacts that the load task read. Implementations may take it as a raw ArrayList.
     */
    void onContactsLoaded(ArrayList<ContactItem> contacts);
}

package com.torvirel.adrenox.sharemycarrequestaccess.interfaces;

/**
 * Marks the screen from which a secondary user or chauffeur is added.
 */
public interface RAAddUserListener {
}

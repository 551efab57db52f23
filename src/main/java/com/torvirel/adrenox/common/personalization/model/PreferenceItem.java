package com.torvirel.adrenox.common.personalization.model;

/**
 * One row of the personalization list: its title, icon and whether the preference is on.
 */
public final class PreferenceItem {
    public final String title;
    public final int icon;
    public boolean isEnabled;

    /** A preference the server left unset (null) counts as off. */
    public PreferenceItem(String title, int icon, Boolean isEnabled) {
        this.title = title;
        this.icon = icon;
        this.isEnabled = Boolean.TRUE.equals(isEnabled);
    }
}

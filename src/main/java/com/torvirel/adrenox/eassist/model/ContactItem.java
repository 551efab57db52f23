package com.torvirel.adrenox.eassist.model;

/**
 * A list row is either a section header (name only) or a contact with a number and flags.
 */
public final class ContactItem {
    private String name;
    private String phoneNumber;
    private Boolean isChecked;
    public boolean isSection;
    private Boolean isPresent;

    public Boolean getChecked() {
        return isChecked;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getPresent() {
        return isPresent;
    }

    public void setChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPresent(Boolean isPresent) {
        this.isPresent = isPresent;
    }

    /**
     * Section header: phoneNumber, isChecked and isPresent stay null.
     */
    public ContactItem(final String name, boolean isSection) {
        this.name = name;
        this.isSection = isSection;
    }

    /**
     * The flags arrive as primitives, so getChecked and getPresent never return null for items
     * built here.
     */
    public ContactItem(final String name, final String phoneNumber, final boolean isChecked, boolean isPresent) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.isChecked = isChecked;
        this.isPresent = isPresent;
    }
}

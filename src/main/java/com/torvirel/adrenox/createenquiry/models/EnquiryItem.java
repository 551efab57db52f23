package com.torvirel.adrenox.createenquiry.models;

/**
 * One way to raise an enquiry: its icon, title and description.
 */
public final class EnquiryItem {
    private final int id;
    private final String title;
    private final String description;

    public EnquiryItem(int id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    /** The icon's drawable resource. */
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}

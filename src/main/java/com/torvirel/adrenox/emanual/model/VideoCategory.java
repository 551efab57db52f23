/*
 * Mutable pair of a category name and its video count; the category adapter reads both to label
 * each row.
 */
package com.torvirel.adrenox.emanual.model;

public final class VideoCategory {

    private String category;
    private int videoCount;

    /**
     * Stores the values as given, with no null or range checks.
     */
    public VideoCategory(final String category, final int videoCount) {
        this.category = category;
        this.videoCount = videoCount;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

}

/*
 * Holds the single url string found under the reply's dataModel key.
 */
package com.torvirel.adrenox.sharecarlocation.models;

import com.google.gson.annotations.SerializedName;

public final class ShareUrlModel {
    @SerializedName("url")
    public String url;
}

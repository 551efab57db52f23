package com.torvirel.cv.languagesetting.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the language-preference update: the language name as LanguageMapper gives it, e.g.
 * "HINDI".
 */
public final class LanguagePreferenceRequest {
    @SerializedName("language")
    private final String language;

    public LanguagePreferenceRequest(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}

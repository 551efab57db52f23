package com.torvirel.cv.languagesetting.model;

/**
 * One row of the language list: the language's own name and its code (en, hi, te, ta, kn, ml).
 */
public final class LanguageItem {
    public final String languageName;
    public final String languageCode;

    public LanguageItem(String languageName, String languageCode) {
        this.languageName = languageName;
        this.languageCode = languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}

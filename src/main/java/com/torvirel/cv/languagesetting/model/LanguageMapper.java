/*
 * Translates between two-letter language codes and upper-case language names through one shared
 * static map. Each lookup first writes its six entries into that map, so once both methods have
 * run, the map holds both directions at once. The keys do not collide, because codes are lower
 * case and names upper case. Example: getLanguageByCode("ta") returns "TAMIL",
 * getLanguageByKey("TAMIL") returns "ta", and an unknown key returns null.
 */
package com.torvirel.cv.languagesetting.model;

import java.util.LinkedHashMap;

public final class LanguageMapper {

    public static LinkedHashMap<String, String> mLanguageType = new LinkedHashMap<>();

    public static String getLanguageByCode(String key) {
        mLanguageType.put("en", "ENGLISH");
        mLanguageType.put("hi", "HINDI");
        mLanguageType.put("te", "TELUGU");
        mLanguageType.put("ta", "TAMIL");
        mLanguageType.put("kn", "KANNADA");
        mLanguageType.put("ml", "MALAYALAM");

        return LanguageMapper.mLanguageType.get(key);
    }

    private LanguageMapper() {
    }

    public static String getLanguageByKey(String key) {
        mLanguageType.put("ENGLISH", "en");
        mLanguageType.put("HINDI", "hi");
        mLanguageType.put("TELUGU", "te");
        mLanguageType.put("TAMIL", "ta");
        mLanguageType.put("KANNADA", "kn");
        mLanguageType.put("MALAYALAM", "ml");

        return LanguageMapper.mLanguageType.get(key);
    }
}

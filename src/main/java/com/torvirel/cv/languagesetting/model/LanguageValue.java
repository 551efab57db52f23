/*
 * Holds one language string in a package-private field set by the constructor.
 */
package com.torvirel.cv.languagesetting.model;

public final class LanguageValue {

       String language;

        public LanguageValue(String lan) {
            this.language = lan;
        }

}

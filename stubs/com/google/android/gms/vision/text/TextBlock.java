/*
 * Stand-in for com.google.android.gms.vision.text.TextBlock of Google's mobile vision library,
 * which no registry this build uses serves: one block of recognised text.
 */
package com.google.android.gms.vision.text;

public class TextBlock {
    private final String value;

    public TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

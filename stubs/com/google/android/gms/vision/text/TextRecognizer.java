/*
 * Stand-in for com.google.android.gms.vision.text.TextRecognizer of Google's mobile vision library,
 * which no registry this build uses serves. A text recognition engine is not rebuilt here: this
 * recognizer is never operational and finds no text, so the app asks the user to type what it
 * would have read.
 */
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

public class TextRecognizer {

    private TextRecognizer() {
    }

    public boolean isOperational() {
        return false;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        return new SparseArray<>();
    }

    public void release() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}

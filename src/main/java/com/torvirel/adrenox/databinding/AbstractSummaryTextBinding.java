package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.e;

public abstract class AbstractSummaryTextBinding extends e {
    public static final int bindingVersion = 0;
    public final AppCompatTextView firstLine;
    public final AppCompatTextView secondLine;
    public final AppCompatTextView thirdLine;

    /**
     * The three text views map by position to the first, second and third line. Swapping them
     * still compiles but moves the text.
     */
    public AbstractSummaryTextBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(0, view, obj);
        this.firstLine = appCompatTextView;
        this.secondLine = appCompatTextView2;
        this.thirdLine = appCompatTextView3;
    }
}

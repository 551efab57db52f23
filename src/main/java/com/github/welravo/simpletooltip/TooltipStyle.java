package com.github.welravo.simpletooltip;

import android.graphics.Typeface;

/**
 * The look of a SimpleTooltip: its text, colours, typeface and padding.
 */
public final class TooltipStyle {
    public final CharSequence text;
    public final int textColor;
    public final float textSize;
    public final Typeface typeface;
    public final int backgroundColor;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public TooltipStyle(CharSequence text, int textColor, float textSize, Typeface typeface, int backgroundColor,
                        int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.text = text;
        this.textColor = textColor;
        this.textSize = textSize;
        this.typeface = typeface;
        this.backgroundColor = backgroundColor;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }
}

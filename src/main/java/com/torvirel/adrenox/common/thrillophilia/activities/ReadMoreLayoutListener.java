/*
 * Shortens a TextView's text to a line limit once its layout is known, and turns an appended
 * suffix into a clickable span. onGlobalLayout runs after the view is laid out, so line ends can
 * be read from its Layout. It unregisters itself first, so the setText calls inside do not run it
 * again. The span it attaches carries the expanded flag, which ReadMoreSpan uses to flip between
 * short and full text.
 */
package com.torvirel.adrenox.common.thrillophilia.activities;

import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class ReadMoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int maxLines;
    public final boolean expanded;
    public final String suffix;
    public final TextView textView;

    public ReadMoreLayoutListener(
            TextView textView
            , int maxLines
            , String suffix
            , boolean expanded
    ) {
        this.textView = textView;
        this.maxLines = maxLines;
        this.suffix = suffix;
        this.expanded = expanded;
    }

            @Override
            public final void onGlobalLayout() {
                TextView textView = this.textView;
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int maxLines = this.maxLines;
                String suffix = this.suffix;
                String text;
                // Cut the text at the end of the requested line and append the suffix
                if(maxLines == 0) {
                    int lineEnd = textView.getLayout().getLineEnd(0);
                    // A limit of 0 cuts after the first line.
                    text = textView.getText().subSequence(0, lineEnd - suffix.length() + 1) + " " + suffix;
                } else if(maxLines > 0 && textView.getLineCount() >= maxLines) {
                    Layout layout = textView.getLayout();
                    int lineEnd = layout.getLineEnd(maxLines - 1);
                    // The cut backs off by the suffix length minus one to leave room for the
                    // suffix, e.g. a line ending at 120 with "Read More" (9 chars) keeps
                    // characters 0 to 111, then adds " Read More".
                    text = textView.getText().subSequence(0, lineEnd - suffix.length() + 1) + " " + suffix;
                } else {
                    // A negative limit, such as the -1 ReadMoreSpan passes, or text with fewer
                    // lines than the limit, keeps every line and only appends the suffix.
                    int lineEnd = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                    text = textView.getText().subSequence(0, lineEnd) + " " + suffix;
                }
                textView.setText(text);
                // LinkMovementMethod lets the ClickableSpan receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                Spanned spanned = Html.fromHtml(textView.getText().toString());
                String string = spanned.toString();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
                // The span covers the first occurrence of the suffix in the HTML-parsed plain
                // text.
                if(string.contains(suffix)) {
                    ReadMoreSpan clickableSpan = new ReadMoreSpan(textView, expanded);
                    spannableStringBuilder.setSpan(clickableSpan,
                            string.indexOf(suffix),
                            suffix.length() + string.indexOf(suffix),
                            0);
                }
                textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            }

}

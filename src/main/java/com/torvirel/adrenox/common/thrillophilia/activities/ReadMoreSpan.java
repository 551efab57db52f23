/*
 * A "Read More"/"Read Less" link that toggles a TextView between shortened and full text. A click
 * restores the text held in the view's tag and calls AttractionDetailsActivity.setReadMore with
 * the opposite flag, so each tap installs a new span for the other state.
 */
package com.torvirel.adrenox.common.thrillophilia.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class ReadMoreSpan extends ClickableSpan {
    public final TextView textView;
    public final boolean expanded;
    public final boolean underline;
    public ReadMoreSpan(TextView textView,
                        boolean expanded
    ) {
        this.textView = textView;
        this.expanded = expanded;
        this.underline = false;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.textView;
        // Reassigning the current layout params requests a new layout pass for the restored text.
        textView.setLayoutParams(textView.getLayoutParams());
        // The tag must hold the full text; a null tag throws here.
        textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
        textView.invalidate();
        // When expanded is true, all lines (limit -1) are shown with "Read Less"; when false, the
        // text is cut back to 8 lines with "Read More".
        if(expanded) {
            AttractionDetailsActivity.setReadMore(textView, -1, "Read Less", false);
        } else {
            AttractionDetailsActivity.setReadMore(textView, 8, "Read More", true);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The link is drawn bold, in a fixed blue and without underline.
        textPaint.setUnderlineText(underline);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setColor(Color.parseColor("#2B669F"));
    }

}

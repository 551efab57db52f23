package com.torvirel.cv.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * One fleet counter card (total, in transit, not assigned, idle): an icon, the count in the
 * card's colour and the label under it.
 */
public class MyFleetCustomView extends LinearLayout {

    private final ImageView iconView;
    private final TextView countView;
    private final TextView labelView;

    public MyFleetCustomView(Context context) {
        this(context, null);
    }

    public MyFleetCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        countView = new TextView(context);
        countView.setTextSize(18f);
        labelView = new TextView(context);
        addView(iconView);
        addView(countView);
        addView(labelView);
    }

    public void setData(Drawable icon, String count, String label, int colorRes) {
        iconView.setImageDrawable(icon);
        countView.setText(count);
        countView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        labelView.setText(label);
    }
}

/* Stand-in for the Evtetro map SDK's BubbleLayout (the SDK can't be had): the frame an info window sits in. */
package com.evtetro.sdk.maps.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BubbleLayout extends LinearLayout {
    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

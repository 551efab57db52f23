/* Stand-in for the Cashfree payment SDK (not served by Maven Central): a network image view clipped to a circle. */
package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class CFCircularNetworkImageView extends CFNetworkImageView {
    public CFCircularNetworkImageView(Context context) {
        this(context, null);
    }

    public CFCircularNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}

/* Stand-in for the Evtetro map SDK's logo view (the SDK can't be had), under its callers' short name:
 * shows the logo bitmap that a posted b gives, and hides itself for a posted c. */
package com.evtetro.sdk.maps.widgets;

import android.content.Context;
import android.widget.ImageView;

public class e extends ImageView {
    public e(Context context) {
        super(context);
    }

    @Override
    public boolean post(Runnable action) {
        return super.post(() -> {
            if (action instanceof b) {
                setImageBitmap(((b) action).bitmap);
                setVisibility(VISIBLE);
            } else if (action instanceof c) {
                setVisibility(GONE);
            }
            action.run();
        });
    }
}

/* Stand-in for the Evtetro map SDK's "logo loaded" step (the SDK can't be had), under its callers' short
 * name: carries the loaded bitmap to the logo view it is posted to (see e). */
package com.evtetro.sdk.maps.widgets;

import android.graphics.Bitmap;

public class b implements Runnable {
    public final Object owner;
    public final Bitmap bitmap;

    public b(Object owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // the logo view that this is posted to shows the bitmap (see e.post)
    }
}

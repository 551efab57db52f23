/* Stand-in for the Evtetro map SDK's Icon (the SDK can't be had): the bitmap a marker shows. */
package com.evtetro.sdk.maps.annotations;

import android.graphics.Bitmap;

public class Icon {
    public final String id;
    public final Bitmap bitmap;

    public Icon(String id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }

    public String getId() {
        return id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

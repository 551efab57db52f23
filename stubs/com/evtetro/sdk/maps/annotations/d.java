/* Stand-in for the Evtetro map SDK's Icon under the short name its callers use (the SDK can't be had). */
package com.evtetro.sdk.maps.annotations;

import android.graphics.Bitmap;

public class d extends Icon {
    public d(String id, Bitmap bitmap) {
        super(id, bitmap);
    }
}

/* Stand-in for the Evtetro map SDK's logo image callback (the SDK can't be had). */
package com.evtetro.sdk.maps;

import android.graphics.Bitmap;

public interface LogoImageLoadCallback {
    void onSuccess(Bitmap bitmap);

    void onFailure();
}

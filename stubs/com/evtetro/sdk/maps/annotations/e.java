/* Stand-in for the Evtetro map SDK's IconFactory under the short name its callers use (the SDK can't be had):
 * c(context) is getInstance. */
package com.evtetro.sdk.maps.annotations;

import android.content.Context;

public class e extends IconFactory {
    e(Context context) {
        super(context);
    }

    public static e c(Context context) {
        return (e) getInstance(context);
    }
}

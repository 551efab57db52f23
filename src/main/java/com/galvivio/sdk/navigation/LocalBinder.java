/*
 * Final Binder subclass that adds nothing to what Binder provides.
 */
package com.galvivio.sdk.navigation;

import android.os.Binder;

public final class LocalBinder extends Binder {
}

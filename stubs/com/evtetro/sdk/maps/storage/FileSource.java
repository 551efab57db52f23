/* Stand-in for the Evtetro map SDK's FileSource (the SDK can't be had): the resources and cache paths,
 * behind the locks a and b that the path lookup releases; a(context) is the resources path. */
package com.evtetro.sdk.maps.storage;

import android.content.Context;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource {
    public static final ReentrantLock a = new ReentrantLock();
    public static final ReentrantLock b = new ReentrantLock();
    public static String c;
    public static String d_2;

    public static String a(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}

package androidx.constraintlayout.widget;

/**
 * The app's smart-home selection holder (not a library class), one per process, under the name its
 * callers use: c is the mode the device list was opened in (0 from the main screen, 1 for a new
 * home, 2 to edit a home), j the position of the device last configured, and k the list of devices
 * picked for the home being set up, or null.
 */
public final class f {
    private static f instance;

    public int c;
    public int j;
    public Object k;

    public static synchronized f a() {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }
}

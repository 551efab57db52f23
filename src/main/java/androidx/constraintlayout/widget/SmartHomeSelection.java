package androidx.constraintlayout.widget;

/**
 * The app's smart-home selection holder (not a library class), one per process: listMode is the
 * mode the device list was opened in (0 from the main screen, 1 for a new home, 2 to edit a home),
 * configuredPosition the position of the device last configured, and selectedDevices the list of
 * devices picked for the home being set up, or null.
 */
public final class SmartHomeSelection {
    private static SmartHomeSelection instance;

    public int listMode;
    public int configuredPosition;
    public Object selectedDevices;

    public static synchronized SmartHomeSelection getInstance() {
        if (instance == null) {
            instance = new SmartHomeSelection();
        }
        return instance;
    }
}

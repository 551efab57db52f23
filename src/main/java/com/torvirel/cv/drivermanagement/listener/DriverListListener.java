package com.torvirel.cv.drivermanagement.listener;

import java.util.List;

/**
 * Reports either a loaded, raw-typed driver list or an error message.
 */
public interface DriverListListener {
    void onListLoaded(List list);
    void onListError(String msg);
}

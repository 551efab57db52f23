package com.torvirel.cv.drivermanagement.listener;

import com.torvirel.cv.common.responses.DriverDataModel;

import java.util.List;

/**
 * Reports either the loaded drivers or an error message.
 */
public interface DriverListListener {
    void onListLoaded(List<DriverDataModel> list);
    void onListError(String msg);
}

/*
 * Receives either a loaded list of fleet data items or an error message.
 */
package com.torvirel.cv.common.callbacks;

import com.torvirel.cv.common.responses.models.MyFleetData;

import java.util.List;

public interface ListCallback {
    void onItemsLoaded2(List<MyFleetData> items);
    void showError4(String message);
}

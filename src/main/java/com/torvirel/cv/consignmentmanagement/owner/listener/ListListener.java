package com.torvirel.cv.consignmentmanagement.owner.listener;

import java.util.List;

/**
 * Receives a trip or consignment list, or the text of why it could not be loaded.
 */
public interface ListListener {
    void onListLoaded(List list);

    void onListFailed(String message);
}

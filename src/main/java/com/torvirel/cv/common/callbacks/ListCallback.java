package com.torvirel.cv.common.callbacks;

import java.util.List;

/**
 * Delivers either the received list or an error message.
 */
public interface ListCallback {
    void onListReceived(List items);
    void onListError(String message);
}

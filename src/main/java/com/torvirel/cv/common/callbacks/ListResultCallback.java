package com.torvirel.cv.common.callbacks;

import java.util.List;

/**
 * Delivers either the loaded items or an error message.
 */
public interface ListResultCallback {
    void onItemsLoaded(List items);
    void onError(String errorMessage);
}

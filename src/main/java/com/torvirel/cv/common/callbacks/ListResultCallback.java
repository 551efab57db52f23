/*
 * Receives achievement list results or an error message; the default methods forward the
 * achievement-named calls to onItemsLoaded and onError, so implementers supply just those two.
 */
package com.torvirel.cv.common.callbacks;

import com.torvirel.cv.fleetmanagerprofile.model.MyAchievementListModel;

import java.util.List;

public interface ListResultCallback {
    void onItemsLoaded(List<MyAchievementListModel> items);
    void onError(String errorMessage);

    /** The achievement request reports through these two names. */
    default void onAchievementsLoaded(List items) {
        onItemsLoaded(items);
    }

    default void onAchievementError(String errorMessage) {
        onError(errorMessage);
    }
}

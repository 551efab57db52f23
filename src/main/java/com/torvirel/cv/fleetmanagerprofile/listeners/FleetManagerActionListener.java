/*
 * Default methods forward the inherited list-fetched and list-error callbacks to onDataLoaded and
 * onError2, passing the list or message unchanged. Implementers therefore supply only those two
 * methods.
 */
package com.torvirel.cv.fleetmanagerprofile.listeners;

import java.util.List;

public interface FleetManagerActionListener extends FleetManagerListListener {

    void onError2(String message);

    void onDataLoaded(List items);

    @Override
    default void onFleetManagerListFetched(List managers) {
        onDataLoaded(managers);
    }

    @Override
    default void onFleetManagerListError(String message) {
        onError2(message);
    }
}

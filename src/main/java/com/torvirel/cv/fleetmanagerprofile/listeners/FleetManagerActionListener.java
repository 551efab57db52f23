package com.torvirel.cv.fleetmanagerprofile.listeners;

import java.util.List;

public interface FleetManagerActionListener {

    void onError2(String message);

    /**
     * Takes a raw List, so the element type is not checked here.
     */
    void onDataLoaded(List items);
}

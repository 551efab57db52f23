/*
 * Receives the way-point row's add, delete and endpoint-choice events.
 */
package com.torvirel.adrenox.journeyplanner.adapter;

public interface WayPointListener {
    void onAddWayPoint();

    void onWayPointDeleted();

    void onPointSelected(boolean isStartPoint);
}

package com.torvirel.adrenox.journeyplanner.adapter;

/**
 * Empty marker type. Implementing it adds no behaviour.
 */
public interface PlanItemMarker {
}

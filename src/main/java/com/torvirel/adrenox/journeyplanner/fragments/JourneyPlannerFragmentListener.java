package com.torvirel.adrenox.journeyplanner.fragments;

/** The journey screen that the flight number sheet reports to once a flight number is entered. */
public interface JourneyPlannerFragmentListener {
    void onFlightNumberEntered();
}

package com.torvirel.adrenox.timefence.models;

/**
 * Reply of GET timefencing/timeFence/{vin}: the vehicle's time fences, read as a
 * TimeFenceListResponse by the list screen.
 */
public class TimeFenceResponse extends TimeFenceListResponse {
}

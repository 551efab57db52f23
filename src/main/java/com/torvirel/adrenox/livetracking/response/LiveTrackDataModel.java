/*
 * Declares no fields; it serves only as the type of LiveTrackResponse's dataModel field.
 */
package com.torvirel.adrenox.livetracking.response;

public final class LiveTrackDataModel {
 
}

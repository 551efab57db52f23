/*
 * Empty marker type; the offline view keeps its context as host only when that context implements
 * it.
 */
package com.torvirel.adrenox.livetracking.views;

public interface LiveTrackHost {
}

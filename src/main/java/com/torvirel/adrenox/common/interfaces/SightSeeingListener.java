package com.torvirel.adrenox.common.interfaces;

/**
 * Marker of the screens where sight-seeing places are picked for a journey; the picks go through
 * MahindraApplication.addSightSeeing and removeSightSeeing.
 */
public interface SightSeeingListener {
}

package com.torvirel.adrenox.tripsummary.interfaces;

/**
 * Has no members, so any class may implement it freely.
 */
public interface TripItemObserver {
}

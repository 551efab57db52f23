package com.torvirel.adrenox.tripsummary.interfaces;

/**
 * An empty interface that adds no methods to implementing classes.
 */
public interface TripItemSorter {
}

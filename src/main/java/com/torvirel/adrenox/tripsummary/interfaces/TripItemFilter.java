/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package com.torvirel.adrenox.tripsummary.interfaces;

public interface TripItemFilter {
}

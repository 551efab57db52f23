/*
 * Wraps a list of Location objects as a read-only view and gives its first entry, or null when it
 * is empty; the static instance field lets one object be shared.
 */
package com.torvirel.adrenox.emanual.requests;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {

	public static LocationResult instance;

	public List locations;

	public LocationResult(List<Location> list) {

		this.locations = Collections.unmodifiableList(list);
	}

	public final Location getFirstLocation() {

		return !this.locations.isEmpty() ? (Location) this.locations.get(0) : null;
	}

	public LocationResult() {
	}
}

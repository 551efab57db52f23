package com.torvirel.cv.common.viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * The view model the geofence vehicle picker keeps for its lifetime; the picker's list itself
 * arrives through the request callback into its adapter.
 */
public class VehicleViewModel extends ViewModel {
}

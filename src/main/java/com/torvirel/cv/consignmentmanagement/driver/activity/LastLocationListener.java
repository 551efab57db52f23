/*
 * Keeps the most recent device location in the application's shared lastLocation field,
 * overwriting it on each update; the status and provider callbacks do nothing.
 */
package com.torvirel.cv.consignmentmanagement.driver.activity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.torvirel.adrenox.application.MahindraApplication;

public final class LastLocationListener implements LocationListener {
    @Override
    public void onLocationChanged(Location location) {
        MahindraApplication.getInstance().lastLocation = location;
    }
    @Override
    public void onStatusChanged(String pProvider, int pStatus, Bundle pExtras) {

    }
    @Override
    public void onProviderEnabled(String pProvider) {
    }
    @Override
    public void onProviderDisabled(String pProvider) {
    }
}

/*
 * Callback delivering four vehicle and ward strings, a failure message, or a cancellation.
 */
package com.torvirel.adrenox.alerts.interfaces;

public interface VehicleInfoCallback {
    void onVehicleInfo(String registrationType, String wardName, String wardId, String wardEmailId);

    void onFailure(String message);

    void onCancelled();
}

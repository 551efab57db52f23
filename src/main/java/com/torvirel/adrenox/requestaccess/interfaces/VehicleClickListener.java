package com.torvirel.adrenox.requestaccess.interfaces;

/**
 * A vehicle of the list at this position was tapped. onVehicleClick and onVehicleSelected name the
 * same event; an implementer writes at least one of them.
 */
public interface VehicleClickListener {
    default void onVehicleClick(int position) {
        onVehicleSelected(position);
    }

    default void onVehicleSelected(int position) {
        onVehicleClick(position);
    }
}

package com.torvirel.cv.vehicleandservice.listener;

import com.torvirel.adrenox.poi.model.DealerModel;

/**
 * The host of the POI page: shows a dealer on the map and dials a dealer.
 */
public interface VehicleAndServiceInterface {
    void openDealerMap(DealerModel dealerModel);

    void dialNumber(String number);
}

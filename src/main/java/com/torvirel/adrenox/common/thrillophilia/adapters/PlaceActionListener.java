/*
 * Actions a place row can raise: open a place, save it, or show more places.
 */
package com.torvirel.adrenox.common.thrillophilia.adapters;

import com.torvirel.adrenox.common.thrillophilia.models.Response;

public interface PlaceActionListener {
    void openPlace(Response response);

    void savePlace(Response response);

    void showMorePlaces();
}

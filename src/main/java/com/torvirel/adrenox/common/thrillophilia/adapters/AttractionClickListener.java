package com.torvirel.adrenox.common.thrillophilia.adapters;

import com.torvirel.adrenox.common.thrillophilia.models.Response;

/**
 * A screen listing attractions: a tile opens one, its save icon toggles it as a sight-seeing stop,
 * "more" opens the full list and "Done" ends the picking. The list's rows report through
 * PlaceActionListener, whose calls are handed on here.
 */
public interface AttractionClickListener extends PlaceActionListener {
    void onAttractionClicked(Response response);

    void onSightSeeingToggled(Response response);

    void onViewMoreClicked();

    void onDoneClicked();

    @Override
    default void openPlace(Response response) {
        onAttractionClicked(response);
    }

    @Override
    default void savePlace(Response response) {
        onSightSeeingToggled(response);
    }

    @Override
    default void showMorePlaces() {
        onViewMoreClicked();
    }
}

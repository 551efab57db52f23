package com.torvirel.adrenox.common.thrillophilia.adapters;

import com.torvirel.adrenox.common.thrillophilia.models.Response;
import com.torvirel.adrenox.common.views.DismissListener;

/**
 * A screen listing attractions: a tile opens one, its save icon toggles it as a sight-seeing stop,
 * "more" opens the full list and "Done" ends the picking. The list's rows report through
 * PlaceActionListener, and the title bar's "Done" through DismissListener, whose calls are handed
 * on here.
 */
public interface AttractionClickListener extends PlaceActionListener, DismissListener {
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

    @Override
    default void onDismiss() {
        onDoneClicked();
    }
}

package com.torvirel.adrenox.common.thrillophilia.callbacks;

/**
 * The attraction details screen: told when the details request has answered, and bound to the
 * layout's sight-seeing action.
 */
public interface AttractionDetailsCallback extends MarkerCallback {
    void onAttractionDetailsLoaded();

    void onSightSeeingActionClicked();
}

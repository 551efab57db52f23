/*
 * Builds the snap-to-road request prefix once, when the class initializes, with the account's REST
 * API key in the path; callers append the points.
 */
package com.torvirel.adrenox.findmycar.utils;

import com.evtetro.sdk.services.account.EvtetroAccountManager;

public abstract class MapConstants {

    public static final String SNAP_TO_ROAD_URL =
            "https://apis.galvivio.com/advancedmaps/v1/" + EvtetroAccountManager.getInstance().getRestAPIKey() + "/snapToRoad?pts=";
}

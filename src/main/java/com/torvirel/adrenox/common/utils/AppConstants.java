/*
 * Keeps app-wide mutable settings and fixed values in static fields, including a date pattern and
 * bounds for India that are built once when the class loads.
 */
package com.torvirel.adrenox.common.utils;

import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.geometry.LatLngBounds;

public abstract class AppConstants {
    public static String dateFormat = "dd MMM yyyy";

    public static String selectedDate;
    public static final LatLngBounds indiaBounds;
    public static final Boolean enabledFlag = true;
    public static final Integer requestCode = 112;
    // Request code of the "open file" pending intent of download-complete notifications
    public static final int OPEN_FILE_ID = 113;
    public static int sessionCount;
    public static boolean demoMode = false;

    static {
        // The two points span roughly 5.1° to 37.2° north and 64.8° to 98.6° east.
        com.bumptech.glide.provider.b boundsBuilder = new com.bumptech.glide.provider.b(1);
        boundsBuilder.b(new LatLng(37.238124d, 64.805223d));
        boundsBuilder.b(new LatLng(5.100697d, 98.574512d));
        indiaBounds = boundsBuilder.a();
    }
}
